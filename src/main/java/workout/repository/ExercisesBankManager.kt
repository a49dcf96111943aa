/*
 * Holds exercises bank preferences; the class declares no members yet.
 */
package workout.repository

import app.preferences.ExercisesBankPreferences

class ExercisesBankManager(private val preferences: ExercisesBankPreferences) {}
