/*
 * Reads workouts, tags, historical exercises and self-assigned lists. Also creates, edits,
 * favorites, validates and finishes workouts. Every call takes a URL the caller builds. Only
 * getExercisesBankVersions keeps its body inside Response; the other reads decode directly, and
 * most writes are typed Unit, so nothing is read from their replies. newWorkoutId and
 * finishWorkout instead decode a ResponseWorkoutId.
 */
package app.api.workout

import com.zalnerix.common.entities.api.workout.HistoricalExerciseListDto
import com.zalnerix.common.entities.api.workout.ResponseWorkoutId
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.createworkout.FinishWorkoutInCreateWorkout
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankVersions
import com.zalnerix.common.entities.api.workout.selfassigned.EditMyWorkoutRequest
import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutList
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import com.zalnerix.common.entities.uimodel.workout.WorkoutFavoriteConfig
import com.zalnerix.common.entities.uimodel.workout.WorkoutValidateConfig
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface WorkoutService {

    @GET
    fun getTags(
        @Url url: String
    ): Deferred<TagList>

    @GET
    fun getHistoricalExercises(
        @Url url: String
    ): Deferred<HistoricalExerciseListDto>

    @GET
    fun getSelfAssignedWorkouts(
        @Url url: String
    ): Deferred<SelfAssignedWorkoutList>

    /**
     * Unit is parsed directly here, so a failed delete throws instead of returning a status.
     */
    @DELETE
    fun deleteWorkout(
        @Url url: String
    ): Deferred<Unit>

    /**
     * Typed Unit like deleteWorkout, so the same failure handling applies to it.
     */
    @DELETE
    fun deleteExerciseToSuperSerie(
        @Url url: String
    ): Deferred<Unit>

    @GET
    fun getWorkoutData(
        @Url url: String
    ): Deferred<WorkoutDataDto>

    @POST
    fun createWorkout(
        @Url url: String,
        @Body myWorkoutTemplate: MyWorkoutTemplate
    ): Deferred<Unit>

    @GET
    fun getHistoricalExerciseHistory(
        @Url url: String
    ): Deferred<HistoricalExerciseListDto>

    @GET
    fun getMySelfAssignedWorkouts(
        @Url url: String,
    ): Deferred<SelfAssignedWorkoutList>

    /**
     * POST with no body; the new id arrives in the decoded ResponseWorkoutId.
     */
    @POST
    fun newWorkoutId(
        @Url url: String
    ): Deferred<ResponseWorkoutId>

    /**
     * getWorkoutData, getWorkoutDetails and getWorkoutSummary all decode WorkoutDataDto; the URL
     * alone selects which view comes back.
     */
    @GET
    fun getWorkoutDetails(
        @Url url: String
    ): Deferred<WorkoutDataDto>

    /**
     * Wrapped in Response, so the caller can read the status code and headers; body() is null when
     * the status is not successful.
     */
    @GET
    fun getExercisesBankVersions(
        @Url url: String
    ): Deferred<Response<ExercisesBankVersions>>

    @GET
    fun getWorkoutSummary(
        @Url url: String
    ): Deferred<WorkoutDataDto>

    @PUT
    fun editWorkout(
        @Url url: String,
        @Body editWorkoutRequest: EditMyWorkoutRequest
    ): Deferred<Unit>

    /**
     * The whole list of blocks is sent as one body, and an empty list is still sent.
     */
    @PUT
    fun updateWorkoutBlocks(
        @Url url: String,
        @Body requestBlocks: List<WorkoutBlockDetail>
    ): Deferred<Unit>

    @PUT
    fun updateWorkoutFavorite(
        @Url url: String,
        @Body requestConfig: WorkoutFavoriteConfig
    ): Deferred<Unit>

    @PUT
    fun updateWorkoutValidation(
        @Url url: String,
        @Body requestConfig: WorkoutValidateConfig
    ): Deferred<Unit>

    /**
     * Unlike the Unit-typed writes, it decodes a ResponseWorkoutId, so the caller gets an id back
     * from finishing.
     */
    @POST
    fun finishWorkout(
        @Url url: String,
        @Body finishWorkoutInCreateWorkout: FinishWorkoutInCreateWorkout
    ): Deferred<ResponseWorkoutId>
}
