/*
 * Immutable holder of ids, an editable flag, picture name and URL, label and tag; every field is
 * required.
 */
package com.zalnerix.common.entities.api.obsalin

data class ScaleBorg(
    val idCenter: Int,
    val idLanguage: Int,
    val idPrimaryScaleBorg: Int,
    val idScaleBorg: Int,
    val idScaleDifficulty: Int,
    val isEditable: Boolean,
    val pictureName: String,
    val pictureUrl: String,
    val scaleBorg: String,
    val tag: String
)
