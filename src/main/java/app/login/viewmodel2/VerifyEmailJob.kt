/*
 * Fetches settings through VerifyViewModel's repository on the IO dispatcher and reports the
 * outcome in sendingState. On success the returned data is saved before sendingState becomes true.
 * On failure nothing is saved and sendingState becomes false.
 */
package app.login.viewmodel2

import apiresult.Result
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyEmailJob(
    private val viewModel: VerifyViewModel
) {

    suspend fun run() {
        val apiResult = withContext(Dispatchers.IO) {
            VerifyEmailRequest(viewModel).run()
        }
        when(apiResult) {
            is Result.Success -> {
                viewModel.settingsRepository.saveSettings(apiResult.data)
                viewModel.sendingState.value = true
            }
            is Result.Failure -> {
                viewModel.sendingState.value = false
            }
        }
    }

    class VerifyEmailRequest(
        private val viewModel: VerifyViewModel
    ) {
        suspend fun run() =
            viewModel.settingsRepository.getSettings()
    }

}
