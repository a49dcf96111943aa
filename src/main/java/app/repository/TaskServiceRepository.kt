/*
 * Builds member-API URLs from a base-URL resource plus a formatted endpoint string resource, then
 * calls ScheduleService to load booked-service details and scheduled tasks, or to cancel them.
 * Each method catches its own exceptions and returns a Result, so callers receive a Failure
 * instead of a thrown error. Task URLs read the user id from LoginRepository at call time, while
 * booked-service URLs use a hash the caller passes in. Only cancelBookedService inspects the HTTP
 * code and tries to turn an ErrorArray error body into a structured error.
 */
package app.repository

import android.content.Context
import apiresult.Result
import apiresult.Result.Failure
import apiresult.Result.Success
import app.api.remote.ScheduleService
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTaskService
import com.zalnerix.common.entities.api.services.CancelBookedRequest
import retrofit2.HttpException

class TaskServiceRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val taskServiceApi: ScheduleService,
) {
    suspend fun getServiceBookedDetail(
        taskServiceHash: String,
        scheduleTaskActions: DiaryActivityActions
    ): Result<GetSheduleTaskService> {
        return try {
            // The endpoint resource receives the service hash and the action id as a string, in
            // that order.
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_service_booked_detail,
                        taskServiceHash,
                        scheduleTaskActions.id.toString()
                    )
            Success(taskServiceApi.getScheduleTaskService(url).await())
        } catch (ex: Exception) {
            Failure(exception = ex)
        }
    }

    suspend fun getTaskService(scheduleTaskHash: Int): Result<GetSheduleTask> {
        return try {
            // The user id from loginRepository fills the first placeholder and scheduleTaskHash
            // the second, so the endpoint resource must declare them in that order.
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_get_shedule_task_by_idStaffAssignTask,
                        loginRepository.getIdUser(),
                        scheduleTaskHash
                    )
            Success(taskServiceApi.getScheduleTask(url).await())
        } catch (ex: Exception) {
            Failure(exception = ex)
        }
    }

    suspend fun cancelBookedService(
        taskServiceHash: String,
        cancelBooked: CancelBookedRequest
    ): Result<Any> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.resources.getString(
                        R.string.endpoint_services_cancel_service,
                        taskServiceHash
                    )
            val response = taskServiceApi.cancelBooked(url, cancelBooked).await()
            // Only an exact 200 counts as success, and the Success carries the code rather than a
            // body, so other 2xx codes also fall through to error-body parsing.
            when (response.code()) {
                200 -> {
                    Success(response.code())
                }
                else -> {
                    val body = response.errorBody()
                    if (body != null) {
                        try {
                            // The body is read once with string() and parsed into ErrorArray, and
                            // its first entry becomes the Failure's error. A read or parse
                            // failure, or an empty errors list at index 0, is returned as the
                            // exception instead.
                            val jsonObject =
                                Gson().fromJson(body.string(), ErrorArray::class.java)
                            val error = jsonObject.errors[0]
                            Failure(error, Throwable())
                        } catch (ioex: Exception) {
                            Failure(exception = ioex)
                        }
                    } else {
                        Failure(exception = Exception())
                    }
                }
            }
        } catch (ex: HttpException) {
            // This catch has to come before the generic Exception catch below, or an HttpException
            // would be wrapped there without its error body. response() can be null, which leads
            // to the bare Exception branch.
            val body = ex.response()?.errorBody()
            if (body != null) {
                try {
                    val jsonObject =
                        Gson().fromJson(body.string(), ErrorArray::class.java)
                    val error = jsonObject.errors[0]
                    // Unlike the non-200 branch above, this keeps the HttpException itself as the
                    // cause.
                    Failure(error, ex)
                } catch (ioex: Exception) {
                    Failure(exception = ioex)
                }
            } else {
                Failure(exception = Exception())
            }
        } catch (ex: Exception) {
            Failure(exception = ex)
        }
    }

    suspend fun cancelTaskService(idStaffAssignTask: Int, idScheduleTask: Int): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_cancel_shedule_task_by_idStaffAssignTask,
                        loginRepository.getIdUser(),
                        idStaffAssignTask,
                        idScheduleTask
                    )
            // The returned value is discarded, so success only means await finished without
            // throwing.
            taskServiceApi.markScheduleTaskDone(url).await()
            Success(Unit)
        } catch (ex: Exception) {
            Failure(exception = ex)
        }
    }

}
