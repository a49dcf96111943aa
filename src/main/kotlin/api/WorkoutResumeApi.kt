/*
 * Retrofit interface with three GETs, each to a full URL the caller builds.
 */
package api

import com.zalnerix.common.entities.api.home.ProgramResumeData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The workout cards of the home tab; Response lets the caller tell 204 (nothing active) from 200.
 */
interface WorkoutResumeApi {
    @GET
    fun fetchProgram(@Url url: String): Deferred<Response<ProgramResumeData>>

    /**
     * Only this one returns the body type directly, so the caller sees neither the status code nor
     * an empty response.
     */
    @GET
    fun fetchWorkoutResume(@Url url: String): Deferred<WorkoutResumeData>

    @GET
    fun fetchV2(@Url url: String): Deferred<Response<WorkoutV2ResumeData>>
}
