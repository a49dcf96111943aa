package app.booking.ui2

import com.zalnerix.common.entities.uimodel.services.StaffUI

// Class for handling the staff selected event
class StaffSelectedHandler(
    // The callback function to be executed when a staff is selected event occurs
    private val onStaffSelected: (String, Boolean) -> Unit,
    // The staff object containing the data of the selected staff
    private val staff: StaffUI
) : () -> Unit {

    /**
     * Reports the current selection flag as read at click time; toggling, if any, is up to the
     * callback.
     */
    override fun invoke() {
        // Extract the ID and selection status of the selected staff
        val staffId = staff.idStaff
        val isSelected = staff.isSelected

        // Call the callback function with the ID and selection status of the selected staff
        onStaffSelected(staffId, isSelected)
    }
}
