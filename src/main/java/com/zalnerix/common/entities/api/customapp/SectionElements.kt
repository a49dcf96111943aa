/*
 * Holds one element of a section; every field must be given, though image and texts may be null.
 */
package com.zalnerix.common.entities.api.customapp

data class SectionElements(
    val elementType: Int,
    val id: String,
    val image: Image?,
    val isActive: Boolean,
    val order: Int,
    val subTitle: String?,
    val text: String?,
    val title: String?,
    val type: Int
)
