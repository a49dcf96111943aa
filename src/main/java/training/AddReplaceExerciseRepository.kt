/*
 * Wraps the workout and booking HTTP calls for adding or replacing exercises, activities and
 * sports in a workout, and returns each outcome as a Result. Every method builds a full URL from a
 * base URL resource plus a formatted endpoint template, calls the api and awaits the deferred
 * reply. Any exception thrown along the way becomes Result.Failure, so callers get no exceptions
 * from these calls. Adding and replacing share one endpoint template, filled with the user id and
 * the workout header id.
 */
package training

import android.content.Context

import app.api.training.TrainingExerciseApi
import app.repository.LoginRepository
import apiresult.Result
import util.UrlBuilder

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.ExerciseToBeReplace
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession

import java.util.ArrayList

/**
 * Holds no mutable state; the user id is read from loginRepository on each call, so every request
 * uses whoever is logged in at that moment.
 */
class AddReplaceExerciseRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val addOrReplaceApi: TrainingExerciseApi
) {

    suspend fun addExerciseActivityOrSportSession(
        idWorkoutHeader: Int,
        addExercisesList: ArrayList<AddExercise> //array list of exercises
    ): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout)
        val idUser = loginRepository.getIdUser()
        val endpoint = url + context.getString(
            R.string.endpoint_add_or_replace_exercise,
            idUser,
            idWorkoutHeader
        )
        // await suspends until the reply arrives; a network or conversion error thrown here goes
        // to the catch below.
        val response = addOrReplaceApi.addExercises(endpoint, addExercisesList).await()
        if (response.code() == 200) { //if response code is 200
            Result.Success(Unit)
        } else {
            // Any other status, including other 2xx codes such as 201 or 204, ends here with a
            // bare Throwable that carries no message or status code.
            Result.Failure(null, Throwable())
        }
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    suspend fun getActivitiesAndSports(): Result<GetActivitiesAndSportsCenter> =
        try {
            // Uses the booking base URL rather than the workout one, and the endpoint takes no
            // user id.
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_booking) + context.getString(
                R.string.endpoint_get_activities_sports
            )
            val response = addOrReplaceApi.getActivitiesAndSportsCenter(url).await()
            // The reply body is returned without a status check, so success here means only that
            // await did not throw.
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    suspend fun getExercisesWithObjectiveFilter(
        exerciseMuscularObjectives: Int
    ): Result<ExercisesObjectiveFilterList> = try {
        // The objective id is formatted into the endpoint template, so the filter travels in the
        // URL and no body is sent.
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout) +
                context.getString(R.string.endpoint_search_exercise_with_filter,
                    exerciseMuscularObjectives)

        val response = addOrReplaceApi.getExercisesObjectiveFilter(url).await()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    suspend fun replaceElement(
        exerciseToReplace: Exercise,
        idExerciseReplace: Int,
        idExerciseType: Int,
        numRm: Int,
        idWorkoutDetail: Int
    ): Result<RoutineSession> = try {
        // The workout header id comes from the exercise being replaced, not from a parameter, so
        // the request targets the workout that already holds it.
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout)
        val idUser = loginRepository.getIdUser()
        //Replace Exercise
        val endpoint = url + context.getString(
            R.string.endpoint_add_or_replace_exercise,
            idUser,
            exerciseToReplace.idWorkoutHeader
        )
        // Identifies the existing entry by its detail id and its current exercise, activity and
        // sport ids, which the server needs to locate what it swaps out.
        val exerciseReplace = ExerciseToBeReplace(
            idEntryViaWorkout = exerciseToReplace.idExerciseDetail, //idEntryWorkout
            idExerciseToReplace = exerciseToReplace.idExercise,
            idActivityToReplace = exerciseToReplace.idActivity,
            idSportToReplace = exerciseToReplace.idSport,
            idExerciseType = numRm,
            idNewExerciseType = idWorkoutDetail,
            idMuscularObjectiveWorkout = idExerciseType
        )
        // Only idExerciseReplace and the description above vary between calls; the other
        // constructor arguments are the same for every replacement.
        val replaceExercise = ReplaceExercise(false, idExerciseReplace, exerciseReplace, 1, null)
        val response = addOrReplaceApi.replaceExercise(endpoint, replaceExercise).await()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

}
