/*
 * Carries out a series option picked from the options menu once the scaffold state settles. The
 * series is read from optionsMenuState, which must then hold a WorkoutEvent.SeriesEvent. Delete is
 * launched in the view model's scope, and edit publishes a visible SerieEditConfig built from the
 * series' values. Customize hands the series on, and note sends the current exercise's id and
 * title.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.edit.SerieEditConfig
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.launch
import workout.viewmodels.DetailExerciseDeleteSerieCoroutine
import workout.viewmodels.DetailExerciseEditableViewModel

suspend fun serieOptionsActionCoroutine(
    toastState: ScreenScaffoldState,
    action: WorkoutAction,
    onSerieSelect: (WorkoutSeries) -> Unit,
    viewModel: DetailExerciseEditableViewModel,
    onNoteSelect: (String, String) -> Unit,
    optionsMenuState: MutableState<WorkoutEvent>,
    braroViaState: MutableState<SerieEditConfig>
) {
    toastState.awaitSettle()
    // The cast throws ClassCastException if the menu state holds any other event, and it runs
    // before the action is checked, so even an unhandled action needs a SeriesEvent here.
    val serieSelected = (optionsMenuState.value as WorkoutEvent.SeriesEvent).series
    when (action) {
        WorkoutAction.DELETE_SERIE -> {
            // Launching in viewModelScope ties the delete to the view model's lifetime rather than
            // to the caller's scope.
            viewModel.viewModelScope.launch {
                DetailExerciseDeleteSerieCoroutine(viewModel, serieSelected.numberSerie)
            }
        }

        WorkoutAction.EDIT_SERIE -> {
            braroViaState.value = SerieEditConfig(
                show = true,
                idWorkoutExercise = serieSelected.idWorkoutExercise,
                numberSerie = serieSelected.numberSerie,
                volumen = serieSelected.volumenValue,
                volumenType = serieSelected.volumenType,
                intensity = serieSelected.intensityValue,
                intensityType = serieSelected.intensityType,
                effort = serieSelected.effortValue,
                effortType = serieSelected.effortType
            )
        }

        WorkoutAction.CUSTOMIZE -> {
            onSerieSelect(serieSelected)
        }

        WorkoutAction.NOTE -> {
            // A null title is sent as an empty string.
            onNoteSelect(
                viewModel.currentExercise.idExercise.toString(),
                viewModel.currentExercise.title.orEmpty()
            )
        }

        else -> {}
    }
}
