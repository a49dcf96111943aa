/*
 * Loads workout summaries from two server bases and maps each reply to a Result. getProgramResume
 * and getWorkoutResumeV2 receive a raw response and branch on its status code. getWorkoutResume
 * expects a parsed body and turns HTTP errors into failures, using the server's first error entry
 * when the body parses. Results are typed Result<Any>, so callers must check the payload type.
 */
package repository.home

import android.content.Context
import apiresult.Result
import app.preferences.LoginPreferences
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import api.WorkoutResumeApi
import java.net.HttpURLConnection
import retrofit2.HttpException

class WorkoutResumeRepository(
    private val context: Context,
    private val workoutResumeApi: WorkoutResumeApi,
    private val loginPreferences: LoginPreferences
) {

    /**
     * Reads the active program. A 200 with a body succeeds, and a 204 becomes a Failure with
     * ErrorData(204, "No Content"), which keeps "no program" apart from other errors.
     */
    suspend fun getProgramResume(): Result<Any> =
        try {
            val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2)
            val url = baseUrl + context.getString(R.string.endpoint_get_program_active)
            val result = workoutResumeApi.fetchProgram(url).await()
            // A 200 with a null body falls through to the last branch and is reported as a failure
            // with code 200.
            if (result.code() == HttpURLConnection.HTTP_OK && result.body() != null) {
                Result.Success(result.body()!!)
            } else if (result.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                Result.Failure(
                    error = ErrorData(HttpURLConnection.HTTP_NO_CONTENT, "No Content"),
                    exception = Throwable()
                )
            } else {
                // The one-element ErrorArray is indexed at 0, so the failure holds just ErrorData
                // with the status code. For example, a 500 reply gives ErrorData(500,
                // "HttpException") and a message-less Throwable.
                Result.Failure(
                    error = ErrorArray(
                        arrayListOf(
                ErrorData(result.code(), "HttpException")
            )
                    ).errors[0],
                    exception = Throwable()
                )
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }

    /**
     * Fetches the member's workout summary from the older workout base. Here, unsuccessful replies
     * surface as an HttpException from await rather than as a status code.
     */
    suspend fun getWorkoutResume(): Result<Any> =
        try {
            val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            val url =
                baseUrl + context.getString(R.string.endpoint_get_workout_resume, loginPreferences.memberId)
            val result: WorkoutResumeData = workoutResumeApi.fetchWorkoutResume(url).await()
            Result.Success(result)
        } catch (error: HttpException) {
            // Without an error body, the failure carries only the HttpException.
            if (error.response()?.errorBody() != null) {
                try {
                    val messageError = error.response()?.errorBody()?.string()
                    // The error body text is parsed as an ErrorArray, and its first entry becomes
                    // the failure's error.
                    val responseError: ErrorArray =
                        Gson().fromJson(messageError, ErrorArray::class.java)
                    Result.Failure(error = responseError.errors[0], exception = error)
                } catch (e: Exception) {
                    // Any parsing failure, including malformed JSON or an empty errors list, falls
                    // back to a failure with just the HttpException.
                    Result.Failure(exception = error)
                }
            } else {
                Result.Failure(exception = error)
            }
        } catch (error: Exception) {
            Result.Failure(exception = error)
        }

    /**
     * Uses the same status-code handling as getProgramResume, but against the V2 workout resume
     * endpoint.
     */
    suspend fun getWorkoutResumeV2(): Result<Any> =
        try {
            val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2)
            val url = baseUrl + context.getString(R.string.endpoint_get_workout_resume_v2)
            val result = workoutResumeApi.fetchV2(url).await()
            if (result.code() == HttpURLConnection.HTTP_OK && result.body() != null) {
                Result.Success(result.body()!!)
            } else if (result.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                Result.Failure(
                    error = ErrorData(HttpURLConnection.HTTP_NO_CONTENT, "No Content"),
                    exception = Throwable()
                )
            } else {
                Result.Failure(
                    error = ErrorArray(
                        arrayListOf(
                ErrorData(result.code(), "HttpException")
            )
                    ).errors[0],
                    exception = Throwable()
                )
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
