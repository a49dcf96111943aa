/*
 * Turns a tapped series into an open edit dialog config by writing a new SerieEditConfig into the
 * shared state.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.SerieEditConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

internal class SeriesStateUpdater(
    private val state: MutableState<app.workout.edit.SerieEditConfig>
) : (WorkoutSeries) -> Unit {
    override fun invoke(serie: WorkoutSeries) {
        // A new object is assigned so observers of the state recompose; each series field is
        // copied across, volumen* to volume*.
        state.value = app.workout.edit.SerieEditConfig(
            openDialog = true,
            idWorkoutExercise = serie.idWorkoutExercise,
            numberSerie = serie.numberSerie,
            volumeValue = serie.volumenValue,
            volumeType = serie.volumenType,
            intensityValue = serie.intensityValue,
            intensityType = serie.intensityType,
            effortValue = serie.effortValue,
            effortType = serie.effortType
        )
    }
}
