/*
 * Same room shape as Room but with a string id, also made Parcelable through Parcelize.
 */
package com.zalnerix.common.entities.api.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomV2(
    val capacity: Int,
    val description: String? = null,
    val id: String,
    val room: String
):Parcelable
