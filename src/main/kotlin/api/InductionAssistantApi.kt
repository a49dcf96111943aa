package api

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

/**
 * The induction assistant's calls (InductionAssistantRepository): the member's onboarding tasks,
 * a task's free slots, booking a slot with staff, its detail and its cancellation. The URL is
 * built by the repository; the verbs are those of onboarding.InductionAssistantApi.
 */
interface InductionAssistantApi {

    @GET
    fun getOnBoardingTasks(@Url url: String): Deferred<OnBoardingTaskList>

    @GET
    fun getTaskAvailability(@Url url: String): Deferred<TaskAvailabilityList>

    @GET
    fun getSheduleTask(@Url url: String): Deferred<GetSheduleTask>

    /** No body is read; a refusal fails the Deferred, which the repository turns into a Failure. */
    @POST
    fun sheduleTaskMember(@Url url: String, @Body body: SheduleTaskMember): Deferred<Unit>

    @PUT
    fun cancelSheduleTask(@Url url: String, @Body body: CancelSheduleTask): Deferred<Unit>
}
