/*
 * Parcelable task record that can be handed between Android components, such as through Intent
 * extras.
 */
package com.zalnerix.common.entities.api.onboarding

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoardingTask(
    val code: String,
    val color: String,
    val dateRecommended: String? = null,
    val dateTimeScheduled: String? = null,
    val dateValidated: String? = null,
    val description: String? = null,
    val duration: Int,
    val endTime: String? = null,
    val idMemberGroupTask: Int,
    val idTask: Int,
    val name: String,
    val rooms: List<Room>,
    val startTime: String? = null,
    val state: Int
) : Parcelable
