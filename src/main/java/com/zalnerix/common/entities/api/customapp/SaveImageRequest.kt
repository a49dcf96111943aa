/*
 * Request body holding only an optional image name, null by default.
 */
package com.zalnerix.common.entities.api.customapp

data class SaveImageRequest(
    val name: String? = null
)
