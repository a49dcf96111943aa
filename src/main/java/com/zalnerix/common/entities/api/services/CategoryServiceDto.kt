/*
 * Immutable record where urlImage is the only nullable field; the other three strings are
 * required.
 */
package com.zalnerix.common.entities.api.services

data class CategoryServiceDto(
    val id: String,
    val name: String,
    val color: String,
    val urlImage: String?
)
