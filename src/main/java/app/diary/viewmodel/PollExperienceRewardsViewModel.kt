/*
 * Keeps the poll form state in one StateFlow. Each setter replaces it with a modified copy, so
 * observers of getUiState see whole snapshots. Staff filtering runs on the IO dispatcher inside
 * viewModelScope and writes its result back when it finishes. Submitting resets every field to its
 * default.
 */
package app.diary.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.booking.Staff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PollExperienceRewardsViewModel : PollRewardsViewModel() {
    private val state: MutableStateFlow<PollExperienceRewardsUiState> =
        MutableStateFlow(PollExperienceRewardsUiState())
    /**
     * This read-only view is what getUiState hands out, so only this class writes the state.
     */
    private val uiState = state.asStateFlow()

    override fun selectStaff(staffSelected: String) {
        state.value = state.value.copy(staffSelected = staffSelected)
    }

    override fun setStaffInfo(
        filter: String,
        staffList: List<Staff>
    ) {
        viewModelScope.launch {
            val tempStaffListFilter =
                withContext(Dispatchers.IO) {
                    // A blank filter gives an empty list, not the full staff list. Otherwise the
                    // match is a case-sensitive substring test on "name lastName": the filter "n
                    // D" matches name "Ann" with lastName "Doe".
                    return@withContext if (filter.isNotBlank()) {
                        val tempStaffListFilter: MutableList<Staff> = ArrayList()
                        staffList.forEach { staff ->
                            if (String.format("%s %s", staff.name, staff.lastName).contains(
                                    filter
                                )
                            ) tempStaffListFilter.add(
                                staff
                            )
                        }
                        tempStaffListFilter
                    } else listOf()
                }
            // The copy reads state.value when it writes, so fields changed while the filter ran
            // are kept.
            state.value = state.value.copy(staffList = tempStaffListFilter)
        }
    }

    override fun setFeedbackText(feedbackText: String) {
        state.value = state.value.copy(feedbackText = feedbackText)
    }

    override fun setStarSelected(star: Int) {
        state.value = state.value.copy(starSelected = star)
    }

    override fun submitExperience() {
        // Replaces the state with defaults, which clears the rating, the text, the selection and
        // the staff list.
        state.value = PollExperienceRewardsUiState()
    }

    override fun getUiState(): StateFlow<PollExperienceRewardsUiState> = uiState
}
