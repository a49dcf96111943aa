/*
 * Converts a category transfer object into its UI model, copying the scalar fields, turning a
 * present image into a URL through toUrlImage and rebuilding each staff entry as a
 * ProfessionalForNewChat.
 */
@file:JvmName("ProfessionalCategoryDtoKt")

package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

fun ProfessionalCategoryDto.toProfessionalCategory() = ProfessionalCategory(
    id = this@toProfessionalCategory.id,
    name = this@toProfessionalCategory.name,
    type = this@toProfessionalCategory.type,
    color = this@toProfessionalCategory.color,
    urlImage = this@toProfessionalCategory.image?.toUrlImage(),
    staff = this@toProfessionalCategory.staff.map {
        // The second argument is the category's name, not the member's own, so every member built
        // here carries its parent category's name.
        ProfessionalForNewChat(
            it.friendlyName,
            this@toProfessionalCategory.name,
            it.urlPhoto,
            it.idUser,
            it.idCenter
        )
    }
)
