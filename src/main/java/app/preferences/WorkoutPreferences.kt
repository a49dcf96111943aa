/*
 * Names five workout keys in a private store and reads back two of them, with -1 and false as
 * their defaults.
 */
package app.preferences

import android.content.Context

class WorkoutPreferences(context: Context) {

    val preferences = context.getSharedPreferences("WORKOUT_PREFERENCES", Context.MODE_PRIVATE)

    val createWorkoutDataKey = "WORKOUT_PREFERENCES_createWorkoutData"
    /**
     * These two keys lack the underscore after the prefix; renaming them would orphan values
     * already saved under the current names.
     */
    val seeWorkoutDataKey = "WORKOUT_PREFERENCESseeWorkoutData"
    val bookingWorkoutDataKey = "WORKOUT_PREFERENCESbookingWorkoutData"
    val isShowingWorkoutTypeKey = "WORKOUT_PREFERENCES_isShowingWorkoutType"
    val showingWorkoutInDetailExerciseKey = "WORKOUT_PREFERENCES_showingWorkoutInDetailExercise"

    /** The WorkoutMobileOrigin id of the workout on screen, -1 when none is shown. */
    val typeShowingWorkout get() = preferences.getInt(isShowingWorkoutTypeKey, -1)
    val isShowingWorkoutInDetailExercise get() = preferences.getBoolean(showingWorkoutInDetailExerciseKey, false)

}
