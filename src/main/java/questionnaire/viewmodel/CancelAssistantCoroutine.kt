/*
 * Writes the assistant config with visibility false on an IO thread, then posts false to
 * sendResult on the caller's context.
 */
package questionnaire.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionFormViewModel.cancelAssistant() {
    withContext(Dispatchers.IO) {
        this@cancelAssistant.checkPropertyPermissionRepository.checkAssistantConfig(
            visibility = false
        )
    }
    this.sendResult.value = false
}
