/*
 * Pairs a name with an image URL, made Parcelable so Android components can pass it.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfesionalCategoryImage(
    val name: String,
    val url: String
) : Parcelable
