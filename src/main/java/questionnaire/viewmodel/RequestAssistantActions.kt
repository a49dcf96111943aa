/*
 * Fetches the onboarding task list on an IO thread, then emits it to assistantActions on the
 * caller's context.
 */
package questionnaire.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionFormViewModel.requestInductionAssistantActions() {
    val result = withContext(Dispatchers.IO) {
        inductionAssistantRepository.getOnBoardingTasks()
    }
    when (result) {
        is Result.Success -> {
            this.assistantActions.value = result.data
        }
        is Result.Failure -> {
            // Observers receive null for a failed fetch.
            this.assistantActions.value = null
        }
    }
}
