/*
 * Fetches this view model's workout info through the workout repository.
 */
package app.workout.viewmodel

internal suspend fun WorkoutViewModel.loadWorkoutInfoCoroutine() =
    workoutRepository.getWorkoutInfo(workoutId)
