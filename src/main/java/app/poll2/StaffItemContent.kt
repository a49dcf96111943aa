/*
 * Renders one staff row of a lazy list as a selectable field labelled with the member's full name.
 * The row is selected when its id equals staffSelected in the shared UI state, and taps go to
 * StaffSelectHandler.
 */
package app.poll2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.diary.viewmodel.PollExperienceRewardsUiState
import app.diary.viewmodel.PollRewardsViewModel
import app.ui.TitledInputField
import com.zalnerix.common.entities.api.booking.Staff

/** Cada item de la `items(staffList)`: marca como seleccionado el staff cuyo id coincide
 *  con el del estado. */
class StaffItemContent(
    private val staffList: List<Staff>,
    private val textColor: Long,
    private val changed: Int,
    private val uiState: State<PollExperienceRewardsUiState>,
    private val viewModel: PollRewardsViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // An index outside staffList throws, so its size must match the lazy list's item count.
        val staff = staffList[index]
        // Reading uiState.value subscribes the row, so a new selection recomposes it.
        val selected = staff.idStaff == uiState.value.staffSelected
        TitledInputField(
            modifier = Modifier.padding(horizontal = 16.dp),
            selected = selected,
            label = String.format("%s %s", staff.name, staff.lastName),
            color = textColor,
            iconRes = -1,
            onClick = StaffSelectHandler(viewModel, staff),
        )
    }
}
