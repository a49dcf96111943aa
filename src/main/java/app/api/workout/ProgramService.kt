/*
 * Reads, creates, updates and deletes workout programs and their items, each call against a URL
 * the caller builds. Every write except postProgramValue returns a Response with a Unit body, so
 * callers check the status; postProgramValue instead decodes a BasicValue reply. validateEvent and
 * submitEventValidation post the same EventValidateConfig body and differ only by the URL given.
 */
package app.api.workout

import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.BasicValueBoolean
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.api.workout.programs.WorkoutProgramDto
import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedProgramList
import com.zalnerix.common.entities.uimodel.programs.EventValidateConfig
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ProgramService {

    @GET
    fun getWorkoutProgram(
        @Url url: String
    ): Deferred<WorkoutProgramDto>

    @POST
    fun createProgramItem(
        @Url url: String,
        @Body programItem: ProgramItemDetailsDto
    ): Deferred<Response<Unit>>

    @POST
    fun validateEvent(
        @Url url: String,
        @Body validateConfig: EventValidateConfig
    ): Deferred<Response<Unit>>


    /**
     * The flag value travels as a BasicValueBoolean body rather than in the URL.
     */
    @PUT
    fun updateProgramFlag(
        @Url url: String,
        @Body active: BasicValueBoolean
    ): Deferred<Response<Unit>>

    @DELETE
    fun deleteProgram(
        @Url url: String
    ): Deferred<Response<Unit>>

    @GET
    fun getSelfAssignedPrograms(
        @Url url: String
    ): Deferred<SelfAssignedProgramList>

    @POST
    fun submitEventValidation(
        @Url url: String,
        @Body validateConfig: EventValidateConfig
    ): Deferred<Response<Unit>>

    @POST
    fun postProgramValue(
        @Url url: String,
        @Body orden: BasicValue
    ): Deferred<BasicValue>

    /**
     * Decodes into the same WorkoutProgramDto as getWorkoutProgram; only the URL decides what is
     * returned.
     */
    @GET
    fun getWorkoutProgramDetails(
        @Url url: String
    ): Deferred<WorkoutProgramDto>

    /**
     * Posts a MyWorkoutTemplate, the same body type that WorkoutService.createWorkout sends.
     */
    @POST
    fun createProgramFromTemplate(
        @Url url: String,
        @Body createProgramTemplate: MyWorkoutTemplate
    ): Deferred<Response<Unit>>

    @GET
    fun getProgramItemDetails(
        @Url url: String
    ): Deferred<ProgramItemDetailsDto>
}
