/*
 * Holds an image's name and URL; both are optional and default to null.
 */
package com.zalnerix.common.entities.api.chat

data class ImageDto(
    val name: String? = null,
    val url: String? = null
)
