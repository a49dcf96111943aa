/*
 * Maps an image to its URL alone and returns null when the URL is absent.
 */
package com.zalnerix.common.entities.api.chat

fun ImageDto.toUrlImage(): String? {
    return url
}
