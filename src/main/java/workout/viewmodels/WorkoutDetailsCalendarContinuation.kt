/*
 * Delegates to the repository's calendar details call with this view model's workoutId.
 */
package workout.viewmodels

internal suspend fun WorkoutDetailsInCalendarViewModel.workoutDetailsCalendar() =
    workoutV2Repository.getWorkoutDetailsInCalendar(workoutId = workoutId)
