package app.preferences

import android.content.Context

class WorkoutPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("WORKOUT_PREFERENCES", Context.MODE_PRIVATE)

    private val createWorkoutDataKey = "WORKOUT_PREFERENCES_createWorkoutData"
    /**
     * Two keys lack the underscore after the prefix; they address existing data, so keep them
     * exactly as written.
     */
    private val seeWorkoutDataKey = "WORKOUT_PREFERENCESseeWorkoutData"
    private val bookingWorkoutDataKey = "WORKOUT_PREFERENCESbookingWorkoutData"
    private val isShowingWorkoutTypeKey = "WORKOUT_PREFERENCES_isShowingWorkoutType"
    private val showingWorkoutInDetailExerciseKey = "WORKOUT_PREFERENCES_showingWorkoutInDetailExercise"

}
