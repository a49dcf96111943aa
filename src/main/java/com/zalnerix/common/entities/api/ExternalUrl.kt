/*
 * Holds a named URL with its own integer id and an integer idCenter.
 */
package com.zalnerix.common.entities.api

data class ExternalUrl(
    val id: Int,
    val idCenter: Int,
    val name: String,
    val url: String
)
