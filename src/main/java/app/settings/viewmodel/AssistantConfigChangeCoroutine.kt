/*
 * Checks the assistant toggle with the permission repository and, only if that check succeeds,
 * pushes the settings update; both calls run on the IO dispatcher, and saveState reports false if
 * either one fails.
 */
package app.settings.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssistantConfigChangeCoroutine(
    private val viewModel: AssistantConfigViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        when (withContext(Dispatchers.IO) {
            viewModel.checkPropertyPermissionRepository.checkAssistantConfig(enabled)
        }) {
            is Result.Success -> {
                val result = withContext(Dispatchers.IO) {
                    viewModel.settingsRepository.updateSettings()
                }
                // True only when both calls succeeded.
                viewModel.saveState.value = result is Result.Success
            }
            is Result.Failure -> viewModel.saveState.value = false
        }
    }
}
