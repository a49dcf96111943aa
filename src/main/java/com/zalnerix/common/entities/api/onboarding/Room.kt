/*
 * Describes a room with an integer id, capacity and label; Parcelize generates its Parcelable
 * code.
 */
package com.zalnerix.common.entities.api.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * description defaults to null, so callers may leave it out.
 */
@Parcelize
data class Room(
    val capacity: Int,
    val description: String? = null,
    val id: Int,
    val room: String
) : Parcelable
