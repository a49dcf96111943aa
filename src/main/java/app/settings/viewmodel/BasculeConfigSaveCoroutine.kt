/*
 * Sends the scale configuration to the settings repository on the IO dispatcher, records in the
 * bascule preferences whether it succeeded, then reports the same flag through savedState.
 */
package app.settings.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasculeConfigSaveCoroutine(
    private val viewModel: BasculeConfigViewModel,
    private val config: BasculeConfig
) {
    suspend operator fun invoke() {
        val res = withContext(Dispatchers.IO) {
            viewModel.settingsRepository.updateScaleData(config)
        }
        val success = res is Result.Success
        // Any Failure result is stored as false.
        viewModel.basculeConfigRepository.basculeConfigPreferences
            .saveBasculeResponse(success)
        viewModel.savedState.value = success
    }
}
