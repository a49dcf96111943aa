/*
 * Data model of an objective, carrying its ids, text, Borg scale and picture fields, plus a photo
 * URL derived from the two picture URLs.
 */
package com.zalnerix.common.entities.api.obsalin

data class Objective(
    val backgroundPictureUrl: String? = null,
    val description: String,
    val descriptionTag: String,
    val idCenter: Int,
    val idFamily: Int,
    val idLanguage: Int,
    val idObjective: Int,
    val idPrimaryObjective: Int,
    val idScaleBorg: Int,
    val isEditable: Boolean,
    val objective: String,
    val pictureName: String,
    val pictureUrl: String? = null,
    val scaleBorg: String,
    val tag: String,
) {
    /**
     * Uses backgroundPictureUrl whenever it is non-null, even if blank, and falls back to
     * pictureUrl otherwise; it is null only when both are null.
     */
    val urlPhoto: String?
        get() = backgroundPictureUrl ?: pictureUrl
}
