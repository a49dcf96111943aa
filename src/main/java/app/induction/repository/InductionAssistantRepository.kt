/*
 * Builds member-service URLs and calls the induction assistant API for onboarding tasks, task
 * availability, scheduled tasks, booking and cancelling. Each method joins the members base URL
 * with a formatted endpoint resource that takes the logged-in user's id as its first argument,
 * then awaits the API call. Every method catches any exception into Result.Failure. The methods
 * share only the injected context, login repository and API, so they can be called in any order.
 */
package app.induction.repository

import android.content.Context
import onboarding.InductionAssistantApi
import apiresult.Result
import app.repository.LoginRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.TaskAvailabilityList
import util.UrlBuilder

class InductionAssistantRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val inductionAssistantApi: InductionAssistantApi
) {
    suspend fun cancelSheduleTask(booking_id: Int, idStaff: Int): Result<Unit> =
        try {
            val baseUrl =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            // The user id is read again on every call, so each request uses whoever is logged in
            // at that moment.
            val idUser = loginRepository.getIdUser()
            // Format arguments go in the order user id, then booking id; the staff assignment is
            // sent in the request body instead.
            val endpoint =
                context.getString(R.string.endpoint_cancel_shedule_task, idUser, booking_id)
            // No separator is added here, so the result depends on how the base URL and endpoint
            // resources end and begin.
            val urlFinal = baseUrl + endpoint
            inductionAssistantApi.cancelSheduleTask(
                urlFinal,
                CancelSheduleTask(
                    idStaffAssignTask = idStaff
                )
            ).await()
            // Success is returned once await completes without throwing; whatever the server sends
            // back is not inspected.
            Result.Success(Unit)
        } catch (e: Exception) {
            // Every exception, including URL-building failures, becomes Result.Failure with a null
            // first argument, so callers never see a thrown exception.
            Result.Failure(null, e)
        }

    suspend fun getOnBoardingTasks(): Result<OnBoardingTaskList> =
        try {
            val baseUrl =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            val idUser = loginRepository.getIdUser()
            val endpoint =
                context.getString(R.string.endpoint_get_onboarding_tasks, idUser)
            val urlFinal = baseUrl + endpoint
            Result.Success(
                inductionAssistantApi.getOnBoardingTasks(
                    urlFinal
                ).await()
            )
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    /**
     * The format arguments run user id, schedule id, task id, which is the reverse of this
     * method's parameter order, so a call like (taskId = 5, sheduleId = 9) fills the path with 9
     * and then 5.
     */
    suspend fun getSheduleTask(taskId: Int, sheduleId: Int): Result<GetSheduleTask> =
        try {
            val baseUrl =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            val idUser = loginRepository.getIdUser()
            val endpoint =
                context.getString(R.string.endpoint_get_shedule_task, idUser, sheduleId, taskId)
            val urlFinal = baseUrl + endpoint
            Result.Success(
                inductionAssistantApi.getSheduleTask(
                    urlFinal
                ).await()
            )
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    /**
     * The date string is inserted into the path exactly as given, with no validation or encoding
     * here.
     */
    suspend fun getTaskAvailability(taskId: Int, date: String): Result<TaskAvailabilityList> =
        try {
            val baseUrl =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            val idUser = loginRepository.getIdUser()
            val endpoint =
                context.getString(R.string.endpoint_get_task_available, idUser, taskId, date)
            val urlFinal = baseUrl + endpoint
            Result.Success(
                inductionAssistantApi.getTaskAvailability(
                    urlFinal
                ).await()
            )
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    /**
     * Only the user id goes into the URL; the group task, task, staff and date all travel in the
     * body, with date sent as dateTime.
     */
    suspend fun sheduleTaskMember(
        idMemberGroupTask: Int,
        idTask: Int,
        idStaff: Int,
        date: String
    ): Result<Unit> =
        try {
            val baseUrl =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            val idUser = loginRepository.getIdUser()
            val endpoint =
                context.getString(R.string.endpoint_shedule_task_member, idUser)
            val urlFinal = baseUrl + endpoint
            inductionAssistantApi.sheduleTaskMember(
                urlFinal,
                SheduleTaskMember(
                    dateTime = date,
                    idMemberGroupTask = idMemberGroupTask,
                    idStaff = idStaff,
                    idTask = idTask
                )
            ).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
}
