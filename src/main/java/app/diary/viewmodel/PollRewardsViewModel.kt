package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.booking.Staff
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the rating screen; UI reads getUiState and reports user input through the setters.
 */
abstract class PollRewardsViewModel : ViewModel() {
    abstract fun setFeedbackText(feedbackText: String)
    abstract fun setStarSelected(star: Int)
    abstract fun selectStaff(staffSelected: String)
    abstract fun submitExperience()
    /**
     * Staff list arrives with the search filter, separate from star and feedback input.
     */
    abstract fun setStaffInfo(filter: String, staffList: List<Staff>)

    abstract fun getUiState(): StateFlow<PollExperienceRewardsUiState>
}
