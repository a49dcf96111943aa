package com.zalnerix.common.entities.uimodel.timetablebooking

import android.os.Parcelable
import com.zalnerix.common.entities.api.booking.BookingActionType
import kotlinx.parcelize.Parcelize

/**
 * An appointment, service or web activity of the member's diary, handed to the screen that shows
 * or cancels it; actionData is the DiaryActivityActions id it came from. An induction assistant's
 * task (InductionBookingDetailFragment) carries its idTask, idMemberGroupTask, name, description
 * and colour, and idStaffAssignTask once it is booked with staff by that id.
 */
@Parcelize
data class BookingAction(
    val idEvent: String? = null,
    val idAction: String? = null,
    val activityName: String? = null,
    val type: BookingActionType,
    val eventDescription: String? = null,
    val urlImage: String? = null,
    val room: String? = null,
    val duration: Int = 0,
    val url: String? = null,
    val staff: String? = null,
    val actionDate: String? = null,
    val actionData: Int,
    val idTask: Int? = null,
    val idMemberGroupTask: Int? = null,
    val idStaffAssignTask: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val color: String? = null,
    val idMemCheckin: Int? = null
) : Parcelable
