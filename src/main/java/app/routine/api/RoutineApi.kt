/*
 * Retrofit endpoints for routines, each taking its full URL at call time through @Url and
 * returning a Deferred the caller awaits; assignRoutine posts the AssignRoutine as the body and
 * yields the raw Response.
 */
package app.routine.api

import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface RoutineApi {

    @GET
    fun getWorkoutTemplates(
        @Url url: String
    ): Deferred<WorkoutTemplates>


    @GET
    fun getRoutineSession(
        @Url url: String
    ): Deferred<RoutineSession?>

    @POST
    fun assignRoutine(
        @Url url: String,
        @Body assignRoutine: AssignRoutine
    ): Deferred<Response<Unit>>

}
