/*
 * Renders the assign control for a workout, and renders nothing unless a workout is present,
 * assigning is visible and the item is not a program. An already assigned workout gets an options
 * row. Its main tap opens options through ShowOptionsLambda, which is built from the shared
 * coroutine scope, event state and sheet state. Its subtitle tap reassigns through onClickAssign.
 * Otherwise a single control with a localized title calls onClickAssign.
 */
package app.workout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.c
import androidx.compose.ui.res.stringResource
import app.galvetia.components.OptionsButtonsRow
import app.workout2.WorkoutEvent
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.CoroutineScope

internal class AssignButtonLambda internal constructor(
	private val workout: WorkoutUiData?,
	private val isAssignVisible: Boolean,
	private val isProgram: Boolean,
	private val isAssigned: Boolean,
	private val buttonColor: Color,
	private val textColor: Color,
	private val onClickAssign: () -> Unit,
	private val coroutineScope: CoroutineScope,
	private val workoutEvent: MutableState<WorkoutEvent>,
	private val sheetState: ModalBottomSheetState,
) {
	@Composable
	public fun invoke() {
		// For example, a non-null workout with assigning visible but isProgram true emits no UI at
		// all.
		if (workout != null && isAssignVisible && !isProgram) {
			if (isAssigned) {
				val title: String = stringResource(R.string.txt_options)
				val subtitle: String = stringResource(R.string.btn_txt_reassign)
				// Reassigning reuses onClickAssign, the same callback used for the first
				// assignment.
				OptionsButtonsRow(
	modifier = Modifier.fillMaxWidth(),
	title = title,
	onClick = ShowOptionsLambda(coroutineScope, workoutEvent, sheetState),
	subtitle = subtitle,
	color = buttonColor,
	textColor = textColor,
	onClickSubtitle = onClickAssign
)
			} else {
				val title: String
				if (isProgram) {
					title = stringResource(R.string.btn_txt_assign_program)
				} else {
					title = stringResource(R.string.btn_txt_assign_workout)
				}

				c(
	text = title,
	onClick = onClickAssign,
	backgroundColor = buttonColor,
	textColor = textColor,
	enabled = true
)
			}
		}
	}
}
