/*
 * Parcelable record of one professional, with name, category text, an optional photo URL
 * defaulting to null, and numeric user and center ids.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfessionalForNewChat(
    val name: String,
    val category: String,
    val urlPhoto: String? = null,
    val idUser: Int,
    val idCenter: Int
) : Parcelable
