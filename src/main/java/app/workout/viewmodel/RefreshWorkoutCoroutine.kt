/*
 * Publishes the current workout data and items as a new validation state, taking the favorite flag
 * from that data.
 */
package app.workout.viewmodel

internal fun WorkoutViewModel.refreshWorkoutCoroutine() {
    workoutItems.let { items ->
        workoutData.let { basicDataWorkout ->
            validationState.value = StateWorkoutUI(
                basicDataWorkout = basicDataWorkout,
                workoutItems = items,
                isFavorite = basicDataWorkout.isFavorite
            )
        }
    }
}
