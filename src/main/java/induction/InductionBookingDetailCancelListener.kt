/*
 * Carries out a confirmed cancellation on the induction booking detail screen. It first puts the
 * screen into its progress state, then cancels either by staff-assignment id or by task id
 * together with the picked booking data.
 */
package induction

import android.view.View
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import app.dialogs.ResultScreenFragment

class InductionBookingDetailCancelListener(
    val fragment: InductionBookingDetailFragment,
    val data: BookingData
) : ResultScreenFragment.VoidCallback {

    override fun invoke() {
        fragment.binding.bookingList.visibility = View.GONE
        fragment.binding.progressBar.visibility = View.VISIBLE

        // A non-null idStaffAssignTask selects the staff-assignment request. A missing idTask is
        // sent as 0 in either request.
        fragment.bookingItem.bookingAction.idStaffAssignTask?.let {
            fragment.viewModel.requestCancelAppointmentByIdStaffAssignTask(
                fragment.bookingItem.bookingAction.idTask ?: 0,
                fragment.bookingItem.bookingAction.idStaffAssignTask?.toInt() ?: 0
            )
        } ?: fragment.viewModel.requestCancelAppointment(
            fragment.bookingItem.bookingAction.idTask ?: 0,
            data
        )
    }

}
