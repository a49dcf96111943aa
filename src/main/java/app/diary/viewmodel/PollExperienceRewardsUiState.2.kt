/*
 * Form state for the poll: star rating, feedback, chosen staff and filtered staff.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.booking.Staff

data class PollExperienceRewardsUiState(
    val starSelected: Int = 0,
    val feedbackText: String? = null,
    val staffSelected: String? = null,
    val staffList: List<Staff>? = null
)
