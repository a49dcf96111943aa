/*
 * Shows the loading state, pauses 300 milliseconds, then loads the workout details.
 */
package workout.viewmodels

import kotlinx.coroutines.delay

internal suspend fun WorkoutDetailsInCalendarViewModel.initData() {
    state.value = WorkoutDetailsInCalendarState(
        loading = true
    )
    delay(300L)
    loadWorkoutDetails()
}
