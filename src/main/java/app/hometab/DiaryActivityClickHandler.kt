/*
 * Maps a tapped diary activity item to one navigation action by comparing the item's action with
 * the ids of DiaryActivityActions entries. The branches are checked in order, and each one returns
 * after it emits, so at most one action is sent. An action that matches none of them sends
 * nothing. Each payload copies from the item only the fields its branch sets.
 */
package app.hometab

import app.navigation.NavAction
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityActions.ACTIVITY
import com.zalnerix.common.entities.api.home.DiaryActivityActions.ACTIVITY_TO_WEB
import com.zalnerix.common.entities.api.home.DiaryActivityActions.ACTIVITY_WAIT_QUEUE
import com.zalnerix.common.entities.api.home.DiaryActivityActions.INDUCTION_TASK
import com.zalnerix.common.entities.api.home.DiaryActivityActions.SERVICE
import com.zalnerix.common.entities.api.home.DiaryActivityActions.VIDEO_CALL_DIARY
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import com.zalnerix.common.entities.api.booking.BookingActionType
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction

/**
 * Implementing Function1 lets an instance be passed wherever a (DiaryActivityDataItem) -> Unit
 * click callback is expected, and every resulting NavAction goes to onAction.
 */
internal class DiaryActivityClickHandler(private val onAction: (NavAction) -> Unit) : Function1<DiaryActivityDataItem, Unit> {
    override fun invoke(diaryActivityData: DiaryActivityDataItem) {
        // ACTIVITY and ACTIVITY_WAIT_QUEUE both open booking for the item's schedule id and date,
        // and nothing here tells the queue case apart.
        val isBookTimetableAction = diaryActivityData.action == ACTIVITY.id ||
            diaryActivityData.action == ACTIVITY_WAIT_QUEUE.id
        if (isBookTimetableAction) {
            val bookTimetable = TimetableBookingAction(
                idSchedule = diaryActivityData.id,
                date = diaryActivityData.date,
            )
            onAction(NavAction.BookTimetable(bookTimetable))
            return
        }

        // Induction tasks and services build the same payload from the V2 ids, and both set
        // actionData to SERVICE.id, so the two produce identical actionData.
        val isBookingConfirmAppointmentAction = diaryActivityData.action == INDUCTION_TASK.id ||
            diaryActivityData.action == SERVICE.id
        if (isBookingConfirmAppointmentAction) {
            val bookingAction = BookingAction(
                idEvent = diaryActivityData.idV2,
                idAction = diaryActivityData.idActionV2,
                activityName = diaryActivityData.name,
                type = BookingActionType.CANCEL_APPOINTMENT,
                urlImage = diaryActivityData.urlImage,
                duration = diaryActivityData.duration,
                actionData = DiaryActivityActions.SERVICE.id,
            )
            onAction(NavAction.BookingConfirm(bookingAction))
            return
        }

        // Web activities add room, url, staff and the item date as actionDate to the same
        // confirmation action, tagged with ACTIVITY_TO_WEB.id.
        val isBookingConfirmActivityAction = diaryActivityData.action == ACTIVITY_TO_WEB.id

        if (isBookingConfirmActivityAction) {
            val bookingAction = BookingAction(
                idEvent = diaryActivityData.idV2,
                idAction = diaryActivityData.idActionV2,
                activityName = diaryActivityData.name,
                type = BookingActionType.CANCEL_APPOINTMENT,
                urlImage = diaryActivityData.urlImage,
                room = diaryActivityData.room,
                duration = diaryActivityData.duration,
                url = diaryActivityData.url,
                staff = diaryActivityData.staff,
                actionDate = diaryActivityData.date,
                actionData = DiaryActivityActions.ACTIVITY_TO_WEB.id,
            )
            onAction(NavAction.BookingConfirm(bookingAction))
            return
        }

        // Video call entries carry the web fields plus the description, but go to
        // OpenScheduledVideoCall rather than BookingConfirm. Because this is the last check, it
        // needs no return.
        val isBookingCancelAppointmentAction = diaryActivityData.action == VIDEO_CALL_DIARY.id
        if (isBookingCancelAppointmentAction) {
            val bookingAction = BookingAction(
                idEvent = diaryActivityData.idV2,
                idAction = diaryActivityData.idActionV2,
                activityName = diaryActivityData.name,
                type = BookingActionType.CANCEL_APPOINTMENT,
                eventDescription = diaryActivityData.description,
                urlImage = diaryActivityData.urlImage,
                room = diaryActivityData.room,
                duration = diaryActivityData.duration,
                url = diaryActivityData.url,
                staff = diaryActivityData.staff,
                actionDate = diaryActivityData.date,
                actionData = DiaryActivityActions.VIDEO_CALL_DIARY.id,
            )
            onAction(NavAction.OpenScheduledVideoCall(bookingAction))
        }
    }
}
