package onboarding

import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.TaskAvailabilityList
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface InductionAssistantApi {

    @GET
    fun getSchedule(
        @Url url: String,
    ): Deferred<GetSheduleTask>

    @GET
    fun getTaskAvailability(
        @Url url: String,
    ): Deferred<TaskAvailabilityList>

    @GET
    fun getOnboardingTasks(
        @Url url: String,
    ): Deferred<OnBoardingTaskList>

    /**
     * Wrapping the result in Response lets callers read the status code, since there is no body to
     * parse.
     */
    @PUT
    fun cancelScheduleTask(
        @Url url: String,
        @Body body: CancelSheduleTask,
    ): Deferred<Response<Unit>>

    @POST
    fun createScheduleTask(
        @Url url: String,
        @Body body: SheduleTaskMember,
    ): Deferred<Response<Unit>>

}
