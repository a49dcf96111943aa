/*
 * Stores the workout on screen as JSON in shared preferences under one key: saving maps the UI
 * model to its DTO first, reading parses the DTO and maps it back, and reset removes the key. The
 * workout origin's id is kept under a second key.
 */
package workout.list2

import app.preferences.WorkoutPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData

/**
 * Keeps the workout on screen in the workout preferences (its items as the backend's blocks), so
 * a session left open is restored the next time the workout player starts.
 */
class WorkoutSaveableManager(
    private val preferences: WorkoutPreferences
) {
    /**
     * Returns null when nothing is stored under the key; a stored string that Gson cannot parse
     * throws.
     */
    fun getWorkoutData(): WorkoutUiData? =
        preferences.preferences.getString(preferences.seeWorkoutDataKey, null)
            ?.let { Gson().fromJson(it, WorkoutDataDto::class.java).toWorkoutUiData() }

    fun saveWorkoutData(data: WorkoutUiData) {
        preferences.preferences.edit().putString(preferences.seeWorkoutDataKey, Gson().toJson(data.toWorkoutData())).apply()
    }

    fun resetWorkoutDataSaved() {
        preferences.preferences.edit().remove(preferences.seeWorkoutDataKey).apply()
    }

    fun setIsShowingWorkoutType(origin: WorkoutMobileOrigin?) {
        // A null origin is stored as -1, so -1 means no workout type.
        preferences.preferences.edit().putInt(preferences.isShowingWorkoutTypeKey, origin?.id ?: -1).apply()
    }
}
