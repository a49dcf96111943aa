/*
 * Reacts to a slot picked on the induction booking detail screen. The branch is chosen by the type
 * of the screen's own booking action, not by the picked data. A cancellation first asks for
 * confirmation in a ResultScreenFragment, whose listener1 passes the picked data to
 * InductionBookingDetailCancelListener. Every other action type books at once through the
 * fragment's view model.
 */
package induction

import android.view.View
import timetable.booking.BookingSelectionListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.api.booking.BookingActionType
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import app.dialogs.ResultScreenFragment

class InductionBookingDetailActionListener(
    val fragment: InductionBookingDetailFragment
) : BookingSelectionListener {

    override fun onBookingSelected(data: BookingData) {
        when (fragment.bookingItem.bookingAction.type) {
            BookingActionType.CANCEL_APPOINTMENT -> {
                val resultData = ResultData()
                resultData.title = fragment.getString(R.string.txt_warning)
                resultData.subtitle = fragment.getString(R.string.txt_question_cancel_appointment)
                resultData.text1 = fragment.getString(R.string.txt_cancel_appointment_explanation)
                // Two buttons are shown, but only listener1 is assigned here. Nothing is cancelled
                // until that callback runs.
                resultData.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                resultData.level = LevelResultScreen.WARNING
                resultData.textButton1 = fragment.getString(R.string.btn_txt_yes)
                resultData.textButton2 = fragment.getString(R.string.btn_txt_no)
                resultData.listener1 = InductionBookingDetailCancelListener(fragment, data)
                // The dialog is shown on the parent fragment manager with an empty tag.
                ResultScreenFragment().also {
                    it.resultData = resultData
                }.show(fragment.parentFragmentManager, "")
            }
            else -> {
                // The list is hidden and the progress bar shown before the request goes out, so no
                // further slot can be tapped while the booking is pending.
                fragment.binding.bookingList.visibility = View.GONE
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.viewModel.requestBookAppointment(
                    fragment.bookingItem.bookingAction,
                    data
                )
            }
        }
    }
}
