/*
 * Declares the onboarding task HTTP calls for Retrofit: three GETs read the schedule, availability
 * and task lists, a PUT cancels a scheduled task and a POST schedules a member. Each method takes
 * the full request URL through @Url, so callers build the endpoints themselves. Each returns a
 * Deferred that the caller awaits.
 */
package onboarding

import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.TaskAvailabilityList
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface InductionAssistantApi {

    @GET
    fun getSheduleTask(
        @Url url: String,
    ): Deferred<GetSheduleTask>

    @GET
    fun getTaskAvailability(
        @Url url: String,
    ): Deferred<TaskAvailabilityList>

    @GET
    fun getOnBoardingTasks(
        @Url url: String,
    ): Deferred<OnBoardingTaskList>

    /** No body is read; a refusal fails the Deferred. */
    @PUT
    fun cancelSheduleTask(
        @Url url: String,
        @Body body: CancelSheduleTask,
    ): Deferred<Unit>

    @POST
    fun sheduleTaskMember(
        @Url url: String,
        @Body body: SheduleTaskMember,
    ): Deferred<Unit>

}
