/*
 * A (String) -> Unit callback that ignores its argument and tells the view model to select the
 * bound staff member's idStaff.
 */
package app.poll2

import app.diary.viewmodel.PollRewardsViewModel
import com.zalnerix.common.entities.api.booking.Staff

class StaffSelectHandler(
    private val viewModel: PollRewardsViewModel,
    private val staff: Staff
) : (String) -> Unit {
    override fun invoke(ignored: String) {
        viewModel.selectStaff(staff.idStaff)
    }
}
