/*
 * Fetches the exercises bank for a version from the workout service, caches the returned version
 * number and exercises JSON in preferences, and splits the exercises into objective-type groups.
 * getExercisesVersion builds the endpoint URL, awaits the call, and on a 200 with a body writes
 * both preference keys before grouping; getExercisesBankData reads back what that write stored.
 * Non-200 replies are still returned as Success carrying the HTTP code, while thrown exceptions
 * become Failure.
 */
package workout.repository

import android.content.Context
import app.api.workout.WorkoutService
import app.preferences.ExercisesBankPreferences
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankList
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankVersions
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesFilterBank
import extensions.getResourceString

class ExercisesBankRepository(
    private val context: Context,
    private val workoutV2Api: WorkoutService,
    private val exercisesBankManager: ExercisesBankManager,
    private val exercisesBankPreferences: ExercisesBankPreferences,
) {
    // Splits the exercises into four lists by objective type (5, 6, 7 and 8)
    fun groupByObjectiveType(exercisesList: List<ExerciseBankItem>): ExercisesFilterBank {
        // Each filter keeps list order; an item whose type falls outside these four appears in no
        // group, and an empty input gives four empty lists.
        return ExercisesFilterBank(
            exercisesList.filter { it.idTypeObjetive == 5 },
            exercisesList.filter { it.idTypeObjetive == 6 },
            exercisesList.filter { it.idTypeObjetive == 7 },
            exercisesList.filter { it.idTypeObjetive == 8 }
        )
    }

    /** The bank that the last 200 reply stored (JSON of the exercises), null before the first. */
    fun getExercisesBankData(): String? =
        exercisesBankPreferences.preferences.getString(exercisesBankPreferences.dataKey, null)

    /**
     * Callers must check the code inside Success, since a non-200 reply is not a Failure and only
     * carries empty groups.
     */
    suspend fun getExercisesVersion(version: Int?) = try {
        val baseUrl = context.getResourceString(R.string.url_workout)
        // A null argument falls back to the cached version, and to 0 when nothing has been cached
        // yet.
        val versionNumber =
            version ?: exercisesBankPreferences.preferences.getInt(
                exercisesBankPreferences.versionKey, 0
            )
        // The version number fills the endpoint resource's format argument and the result is
        // appended to the base URL.
        val urlEndpoint = baseUrl + context.getString(
            R.string.endpoint_exercises_bank_versions,
            versionNumber
        )
        // await() suspends until the call completes; errors thrown here land in the catch below.
        val response: retrofit2.Response<ExercisesBankVersions> =
            workoutV2Api.getExercisesBankVersions(urlEndpoint).await()
        val exercisesList = if (response.code() == 200) {
            // A 200 with a null body yields empty groups and leaves the cached version and data
            // untouched.
            response.body()?.let { exercisesBankVersions ->
                exercisesBankPreferences.preferences.edit()
                    .putInt(exercisesBankPreferences.versionKey, exercisesBankVersions.version)
                    .apply()

                val listData =
                    ExercisesBankList.convertExercisesListToData(exercisesBankVersions.exercises)
                // Version and data go through separate apply() calls, so each key is written on
                // its own edit.
                exercisesBankPreferences.preferences.edit()
                    .putString(exercisesBankPreferences.dataKey, listData)
                    .apply()

                groupByObjectiveType(exercisesBankVersions.exercises)
            } ?: ExercisesFilterBank()
        } else {
            ExercisesFilterBank()
        }
        // The code is read again here, so the caller sees the real status alongside the groups.
        Result.Success(Pair(response.code(), exercisesList))
    } catch (exception: Exception) {
        Result.Failure(exception = exception)
    }

}
