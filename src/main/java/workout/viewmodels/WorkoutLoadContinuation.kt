/*
 * Copies the loaded workout's name and details into the editor fields and publishes them together
 * as a new State.
 */
package workout.viewmodels

import app.workout.viewmodel.BasicDataWorkout

fun WorkoutEditorViewModel.loadWorkoutContinuation() {
    basicDataWorkout = BasicDataWorkout(name = workoutUiData.name)
    val details = workoutUiData.details
    workoutItems = details
    stateFlow.value = WorkoutEditorViewModel.State(
        basicDataWorkout = basicDataWorkout,
        workoutItems = details
    )
}
