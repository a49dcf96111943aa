/*
 * Groups staff members under a category; staff starts as an empty mutable list unless given.
 */
package com.zalnerix.common.entities.api.chat

data class ProfessionalCategoryDto(
    val id: Int,
    val name: String,
    val type: Int,
    val color: String,
    val image: ImageDto?,
    val staff: MutableList<ProfessionalForNewChatDto> = mutableListOf()
)
