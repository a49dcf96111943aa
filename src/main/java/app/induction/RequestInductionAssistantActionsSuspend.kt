/*
 * Loads the onboarding tasks off the main thread; on success it publishes them and their
 * completion share, and on failure it publishes null.
 */
package app.induction

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionAssistantListViewModel.requestInductionAssistantActionsSuspend() {
    val result = withContext(Dispatchers.IO) {
        inductionAssistantRepository.getOnBoardingTasks()
    }
    if (result is Result.Success) {
        onBoardingTasks.value = result.data
        // An empty list gives 0/0f, which is NaN, and toInt() turns that into 0.
        showCompletion(result.data)
    } else if (result is Result.Failure) {
        onBoardingTasks.value = null
    }

}
