package workout.list2

import app.preferences.WorkoutPreferences

/**
 * Holds the workout preferences but declares no members.
 */
class SeriesUseCase(
    private val preferences: WorkoutPreferences
) {

}
