/*
 * Declares Retrofit calls for one workout session: fetching it, validating it, deleting exercises,
 * reading its summary and cancelling it. All are addressed by a full URL through @Url and returned
 * as a Deferred.
 */
package app.api.training

import com.zalnerix.common.entities.api.training.CancelWorkout
import com.zalnerix.common.entities.api.training.DeleteExerciseList
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface WorkoutSessionApi {

    @GET
    fun getRoutineSession(@Url getRoutineSessionUrl: String): Deferred<RoutineSession>

    /**
     * Wraps RoutineSession in Response so the status stays visible. Retrofit's body() is null for
     * an error status, so check the status before reading the session.
     */
    @PUT
    fun validateWorkout(
        @Url validateWorkoutUrl: String,
        @Body validateWorkoutRequest: ValidateWorkoutRequest
    ): Deferred<Response<RoutineSession>>

    @POST
    fun deleteExercises(
        @Url deleteExercisesUrl: String,
        @Body deleteExercisesList: DeleteExerciseList
    ): Deferred<Response<RoutineSession>>

    @GET
    fun getSessionResume(@Url getResumeUrl: String): Deferred<SessionResume>

    @POST
    fun cancelWorkout(
        @Url cancelWorkoutUrl: String,
        @Body cancelWorkout: CancelWorkout
    ): Deferred<Response<Unit>>
}
