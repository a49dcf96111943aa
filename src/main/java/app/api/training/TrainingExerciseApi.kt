/*
 * Declares Retrofit calls for replacing, browsing and adding exercises. Each takes its full URL
 * through @Url and returns a Deferred to await.
 */
package app.api.training

import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface TrainingExerciseApi {

    /**
     * The replacement is answered with a whole RoutineSession, so the caller can refresh the
     * session from the result instead of patching it locally.
     */
    @PUT
    fun replaceExercise(
        @Url replaceExerciseUrl: String,
        @Body replaceExercise: ReplaceExercise
    ): Deferred<RoutineSession>

    @GET
    fun getActivitiesAndSportsCenter(
        @Url getActivitiesAndSportsCenterUrl: String
    ): Deferred<GetActivitiesAndSportsCenter>

    @GET
    fun getExercisesObjectiveFilter(
        @Url getExercisesObjectiveFilterUrl: String
    ): Deferred<ExercisesObjectiveFilterList>

    /**
     * Sends the whole ArrayList as one request body, and only the HTTP Response comes back.
     */
    @POST
    fun addExercises(
        @Url addExercisesUrl: String,
        @Body addExercisesList: ArrayList<AddExercise>
    ): Deferred<Response<Unit>>
}
