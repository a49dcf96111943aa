/*
 * Keeps a WorkoutPreferences instance privately and declares no members.
 */
package workout.list2

import app.preferences.WorkoutPreferences

class WorkoutUseCase(
    private val preferences: WorkoutPreferences
) {
}
