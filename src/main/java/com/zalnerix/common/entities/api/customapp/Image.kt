/*
 * API image reference: a required URL and an optional name.
 */
package com.zalnerix.common.entities.api.customapp

data class Image(
    val name: String? = null,
    val url: String
)
