/*
 * Handles each BookingResult for the timetable in a fixed order of checks: success flag, then
 * message, then booking exception, then none of these. Every non-null result first confirms the
 * fragment's active dialog. A success updates the adapter row at scheduleIndex, and adds a result
 * screen with a calendar offer when the booking state is 3. The failures show a toast, the
 * fragment's own booking error dialog, or a try-again result screen.
 */
package observers

import android.widget.Toast
import androidx.lifecycle.Observer
import app.booking.AddToCalendarListener
import app.booking.CancelDialogListener
import app.booking.TimetableBookingFragment
import app.dialogs.ResultScreenFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Shows the outcome of a class booking on the timetable (case 27 of the merged observer in
 * app/dispatch3/EventDispatcher): a confirmed booking updates its row and offers to add it to the
 * calendar, a refused one shows the hub's message or the fee/credits dialog, and no answer within
 * the time limit offers to try again.
 */
class TimetableBookingResultObserver(
    private val fragment: TimetableBookingFragment
) : Observer<BookingResult?> {

    override fun onChanged(value: BookingResult?) {
        // A null result is ignored entirely, and the active dialog is not confirmed.
        val result = value ?: return
        // Confirms the pending dialog first, so it is settled whatever branch follows.
        fragment.activeDialog?.onConfirm()
        if (result.result) {
            val schedule = result.schedule
            // Booking state 3 offers adding the booking to the calendar
            if (schedule != null && schedule.bookingState == 3) {
                // The index is captured before the screen is shown and is then used for the row
                // update.
                val position = fragment.scheduleIndex
                val data = ResultData(
                    title = fragment.getString(R.string.txt_congratulations),
                    subtitle = fragment.getString(R.string.txt_booking_completed),
                    text1 = fragment.getString(R.string.txt_booking_completed_msg),
                    text2 = fragment.getString(R.string.txt_quest_add_to_calendar),
                    type = TypeResultScreen.ADD_BOOKING_CALENDAR,
                    level = LevelResultScreen.SUCCESS,
                    addBookingCalendarListener = AddToCalendarListener(fragment, schedule),
                    textButton2 = fragment.getString(R.string.txt_add_to_calendar),
                    textButton1 = fragment.getString(R.string.txt_not_neccesary)
                )
                ResultScreenFragment().apply {
                    resultData = data
                    // An empty tag, which both result screens in this observer share.
                    show(fragment.childFragmentManager, "")
                }
                // The row is updated after the screen is shown, and nothing is updated while the
                // adapter is null.
                fragment.adapter?.updateSchedule(schedule, position)
            } else {
                // Any other booking state updates the row without a screen, and a null schedule
                // changes nothing.
                if (schedule != null) fragment.adapter?.updateSchedule(schedule, fragment.scheduleIndex)
            }
        } else if (result.message != null) {
            // A message takes precedence over an exception: when both are set, only this toast
            // shows. Example: with exception code 1125 and a message, the fee dialog never opens.
            Toast.makeText(fragment.context, result.message!!, Toast.LENGTH_LONG).show()
        } else if (result.bookingException != null) {
            // Codes 1120 to 1131 and 7033 get the fee and credits dialogs; any other code shows
            // its message as a toast.
            when (result.bookingException?.code) {
                in 1120..1131, 7033 -> fragment.showBookingError(result.bookingException)
                else -> Toast.makeText(
                    fragment.context,
                    result.bookingException?.msg ?: "",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // No success flag, message or exception: the hub did not answer in time.
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_SignalR_TimeOut", null)
            // Only this branch logs to analytics and sets listener1, a CancelDialogListener on the
            // fragment.
            val data = ResultData(
                title = fragment.getString(R.string.txt_ops),
                subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                text1 = fragment.getString(R.string.txt_booking_error),
                text2 = fragment.getString(R.string.msg_remember_connection_status),
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.ERROR,
                listener1 = CancelDialogListener(fragment),
                textButton1 = fragment.getString(R.string.btn_txt_try_again)
            )
            ResultScreenFragment().apply {
                resultData = data
                show(fragment.childFragmentManager, "")
            }
        }
    }
}
