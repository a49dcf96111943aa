/*
 * Loads the member's assistant progress off the main thread and chooses the state the assistant
 * view receives.
 */
package app.induction

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun YourAssistantViewModel.requestYourAssistantData() {
    val response = withContext(Dispatchers.IO) {
        assistantProgressDataRepository.getAssistantProgressData()
    }
    when (response) {
        is Result.Success -> {
            // At 100 percent or more, the assistant is stored as complete and an empty state is
            // published, the same as on failure.
            if (response.data.percentageProgress >= 100) {
                inductionAssistantPreferences.setCompleteAssistantKey(true)
                state.value = YourAssistantState()
            } else {
                state.value = YourAssistantState(
                    data = response.data.apply {
                        name = centerRepository.getMemberPermission()
                    }
                )
            }
        }
        is Result.Failure -> {
            state.value = YourAssistantState()
        }
        else -> Unit
    }
}
