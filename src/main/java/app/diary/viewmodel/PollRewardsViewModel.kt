package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.booking.Staff
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the rating screen; UI reads getUiState and reports user input through the setters.
 */
abstract class PollRewardsViewModel : ViewModel() {
    abstract fun setFeedbackText(text: String)
    abstract fun setStarSelected(star: Int)
    abstract fun selectStaff(text: String)
    abstract fun submitExperience()
    /**
     * Staff list arrives with its centre id, separate from star and feedback input.
     */
    abstract fun setStaffInfo(centerId: String, staff: List<Staff>)

    abstract fun getUiState(): StateFlow<PollExperienceRewardsUiState>
}
