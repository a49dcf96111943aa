package app.induction

import apiresult.Result
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

suspend fun InductionAssistantListViewModel.requestInductionAssistantActionsSuspend() {
    val result = withContext(Dispatchers.IO) {
        inductionAssistantRepository.getOnBoardingTasks()
    }
    if (result is Result.Success) {
        onBoardingTasks.value = result.data

        // Only tasks whose state matches ACTION_PERFORMED count as done.
        val taskCompleted = result.data.count {
            it.state == InductionAssistantActionType.ACTION_PERFORMED.id
        }
        val taskCount = result.data.size
        // Share of performed tasks, rounded up to a whole percent
        val percentage = ceil(taskCompleted / taskCount.toFloat() * 100).toInt()
        completionPercentage.value = percentage
    } else if (result is Result.Failure) {
        // The percentage keeps its previous value when the request fails.
        onBoardingTasks.value = null
    }

}
