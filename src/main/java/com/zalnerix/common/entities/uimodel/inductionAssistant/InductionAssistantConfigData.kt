/*
 * Parcelable bundle of optional settings; each field defaults to false or null, so a no-argument
 * instance carries no booking action or task list.
 */
package com.zalnerix.common.entities.uimodel.inductionAssistant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction

@Parcelize
data class InductionAssistantConfigData(
    val openHomeActivity: Boolean = false,
    val bookingAction: BookingAction? = null,
    val onBookingActionList: ArrayList<OnBoardingTask>? = null,
) : Parcelable
