/*
 * Suspend callback that first hides the bottom sheet and then branches on the chosen option's
 * ordinal. One ordinal sets the loading flag, one converts the current exercise's rest time and
 * reports it, and one reports the current exercise's id and title. Any other ordinal only hides
 * the sheet.
 */
package app.workout.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.picker.TimeValue
import events.ExerciseOption
import kotlinx.coroutines.CoroutineScope
import util.UrlBuilder
import workout.viewmodels.DetailExerciseEditableViewModel

@OptIn(ExperimentalMaterialApi::class)
class ExerciseRestCoroutine(private val drawerState: ModalBottomSheetState,
                            private val exerciseState: ExerciseOption,
                            private val onRestTimeChange: (TimeValue) -> Unit,
                            private val viewModel: DetailExerciseEditableViewModel,
                            private val onExerciseUpdated: (String, String) -> Unit,
                            private val loadingState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide() is a suspend call in the same coroutine, so the branch below runs only after it
        // returns.
        drawerState.hide()
        // The selected option is matched by its position in the enum
        when (exerciseState.ordinal) {
            6 -> loadingState.value = true
            16 -> {
                val time = UrlBuilder.toRestTime(viewModel.currentExercise.restTime)
                onRestTimeChange(time)
            }
            22 -> {
                val s = viewModel.currentExercise.idExercise.toString()
                val title = viewModel.currentExercise.title
                // A null title is reported as an empty string, so the callback always gets a
                // non-null name.
                val s1 = title ?: ""
                onExerciseUpdated(s, s1)
            }
        }
    }
}
