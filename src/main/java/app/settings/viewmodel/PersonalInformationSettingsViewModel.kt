package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.PersonalDataRepositoryImpl
import app.repository.SettingsRepository
import com.google.gson.Gson
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

class PersonalInformationSettingsViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val personalDataRepositoryImpl: PersonalDataRepositoryImpl
) : ViewModel() {

    /**
     * SingleLiveEvent delivers each loaded value once, so a re-created observer does not repeat
     * it.
     */
    val personalData = SingleLiveEvent<PersonalData>()
    val errorMessage = SingleLiveEvent<String>()

    fun loadRegionalConfiguration(): RegionalConfigurationDataSettings {
        // A missing stored configuration becomes an empty string, which Gson parses to null, so
        // callers may receive null despite the non-null return type.
        return Gson().fromJson(personalDataRepositoryImpl.getSettingsPreferences().getRegionalConfiguration() ?: "", RegionalConfigurationDataSettings::class.java)
    }
}
