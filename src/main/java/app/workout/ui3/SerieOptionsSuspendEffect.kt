/*
 * Runs after an option is picked for a series: it first awaits listState.i(), then acts on the
 * chosen WorkoutAction. One option fills the pending edit config from the selected series, and
 * another hands that series to onSeriesSelected.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import f0.p3_2
import app.workout.edit.SerieEditConfig
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent

/**
 * Coroutine block from DetailExerciseEditableScreen.
 * Applies the chosen option to the selected series.
 */
internal class SerieOptionsSuspendEffect(
    private val listState: p3_2,
    private val optionType: WorkoutAction,
    private val onSeriesSelected: (WorkoutSeries) -> Unit,
    private val selectedOptionState: MutableState<WorkoutEvent>,
    private val pendingSeriesState: MutableState<SerieEditConfig?>
) {
    suspend fun run() {
        // This call finishes before the selected event is read.
        listState.i()

        // Requires a SeriesChangeEvent; any other WorkoutEvent makes this cast throw.
        val selectedEvent = selectedOptionState.value as WorkoutEvent.SeriesChangeEvent
        // Options are matched by their position in WorkoutAction
        when (optionType.ordinal) {
            12 -> {
                // The config copies the series number along with its volume, intensity and effort
                // values and types.
                pendingSeriesState.value = SerieEditConfig(
                    true,
                    selectedEvent.series.idWorkoutExercise,
                    selectedEvent.series.numberSerie,
                    selectedEvent.series.volumenValue,
                    selectedEvent.series.volumenType,
                    selectedEvent.series.intensityValue,
                    selectedEvent.series.intensityType,
                    selectedEvent.series.effortValue,
                    selectedEvent.series.effortType
                )
            }
            // Any ordinal other than 12 or 21 does nothing.
            21 -> {
                onSeriesSelected(selectedEvent.series)
            }
            else -> {}
        }
    }
}
