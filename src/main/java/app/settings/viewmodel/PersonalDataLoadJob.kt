/*
 * Fetches the member's personal data on the IO dispatcher and publishes the outcome through the
 * view model's one-shot events. Success posts the data, and failure posts a generic localized
 * error message.
 */
package app.settings.viewmodel

import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalDataLoadJob(private val viewModel: PersonalInformationSettingsViewModel) {

    suspend fun load() {
        val result = withContext(Dispatchers.IO) {
            PersonalDataResultLoader(viewModel).load()
        }
        // After withContext returns, execution is back on the launching dispatcher, which is the
        // main thread when launched from viewModelScope, where setting value belongs.
        when (result) {
            is Result.Success -> {
                viewModel.personalData.value = result.data
            }
            is Result.Failure -> {
                // The failure's details are dropped; only the fixed string resource reaches the
                // UI.
                viewModel.errorMessage.value = viewModel.context.getString(R.string.txt_generic_error_message)
            }
        }
    }

    private class PersonalDataResultLoader(private val viewModel: PersonalInformationSettingsViewModel) {
        suspend fun load(): Result<PersonalData> {
            return viewModel.personalDataRepositoryImpl.getPersonalData()
        }
    }
}
