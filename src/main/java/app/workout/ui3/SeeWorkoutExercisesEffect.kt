/*
 * Passes the state's current listToOverwrite to overwriteExercises, with openCreation false.
 */
package app.workout.ui3

import androidx.compose.runtime.State
import app.workout.viewmodel.StateWorkoutIntegrationEvent
import app.workout.viewmodel.WorkoutViewModel

internal class SeeWorkoutExercisesEffect(
    private val screenModel: WorkoutViewModel,
    private val exercisesState: State<StateWorkoutIntegrationEvent>
) {

    suspend fun run() {
        // Reads value on each run, so the newest list is used.
        val exercises = exercisesState.value.listToOverwrite
        screenModel.overwriteExercises(items = exercises, openCreation = false)
    }
}
