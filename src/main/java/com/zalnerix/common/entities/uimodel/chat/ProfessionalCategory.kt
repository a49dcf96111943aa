/*
 * Parcelable category carrying a colour string, optional image URL, numeric id and type, and its
 * ProfessionalForNewChat staff list, empty by default.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfessionalCategory(
    val color: String,
    val id: Int,
    val urlImage: String?,
    val name: String,
    val staff: List<ProfessionalForNewChat> = ArrayList(),
    val type: Int
) : Parcelable
