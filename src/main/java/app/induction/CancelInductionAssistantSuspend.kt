/*
 * Calls the assistant-config check with false on the IO dispatcher, then sets actionCompleted to
 * whether it returned Result.Success.
 */
package app.induction

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionAssistantListViewModel.cancelInductionAssistantSuspend() {
    val result = withContext(Dispatchers.IO) {
        checkPropertyPermissionRepository.checkAssistantConfig(false)
    }
    actionCompleted.value = result is Result.Success
}
