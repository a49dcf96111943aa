/*
 * Exposes the state of the personal information screen. It reads the regional configuration
 * synchronously from the settings repository. Personal data loads asynchronously, and the result
 * arrives through two one-shot events: one for the data, one for an error message.
 */
package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.PersonalDataRepositoryImpl
import app.repository.SettingsRepository
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.launch
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

class PersonalInformationSettingsViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val personalDataRepositoryImpl: PersonalDataRepositoryImpl
) : ViewModel() {

    val personalData = SingleLiveEvent<PersonalData>()
    val errorMessage = SingleLiveEvent<String>()

    fun loadRegionalConfiguration(): RegionalConfigurationDataSettings =
        settingsRepository.getRegionalConfiguration()

    /** Loads the member's personal data from the backend (PersonalDataLoadJob). */
    fun getCustomerData() {
        // Each call starts a separate coroutine, so repeated calls can each post a result; the
        // work is cancelled when the view model is cleared.
        viewModelScope.launch { PersonalDataLoadJob(this@PersonalInformationSettingsViewModel).load() }
    }
}
