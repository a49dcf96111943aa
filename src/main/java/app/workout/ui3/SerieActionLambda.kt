/*
 * Turns a WorkoutAction callback into a coroutine launch. Each call starts
 * serieOptionsActionCoroutine in the given scope with the stored toast state, callbacks, view
 * model, menu state and edit state. The caller returns at once, and the action runs only after the
 * toast state settles.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.SerieEditConfig
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.viewmodels.DetailExerciseEditableViewModel

class SerieActionLambda(
    private val scope: CoroutineScope,
    private val toastHostState: ScreenScaffoldState,
    private val onSerieSelect: (WorkoutSeries) -> Unit,
    private val viewModel: DetailExerciseEditableViewModel,
    private val onNoteSelect: (String, String) -> Unit,
    private val optionsMenuState: MutableState<WorkoutEvent>,
    private val braroViaState: MutableState<SerieEditConfig>
) : Function1<WorkoutAction, Unit> {
    override fun invoke(action: WorkoutAction) {
        // Each action gets its own coroutine, so two quick taps start two independent runs, and
        // each reads the options menu state only when it resumes.
        scope.launch {
            serieOptionsActionCoroutine(
                toastHostState,
                action,
                onSerieSelect,
                viewModel,
                onNoteSelect,
                optionsMenuState,
                braroViaState
            )
        }
    }
}
