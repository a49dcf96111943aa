/*
 * Input state for the experience rating screen: star count, feedback, chosen staff and available
 * staff.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.booking.Staff

data class PollExperienceRewardsUiState(
    val starSelected: Int = 0,
    val feedbackText: String = "",
    val staffSelected: String? = null,
    val staffList: List<Staff> = emptyList()
)
