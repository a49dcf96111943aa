/*
 * Drives the language picker: LanguageListRequestCoroutine loads languages into languageList and
 * selectedCode, onLanguageSelected updates the selection flags and whether the pick differs from
 * the active language, and LanguageSaveCoroutine sends the chosen entry's id. Both coroutines read
 * and write this view model's public fields, so a list must load before a selection or save can
 * act on it.
 */
package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.SingleLiveEvent
import app.language.LanguageListener
import app.repository.ChangeLanguageRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.LanguageDataSettings

class ChangeLanguageViewModel(
    val context: Context,
    val changeLanguageRepository: ChangeLanguageRepository,
    val settingsRepository: SettingsRepository
) : ViewModel(), LanguageListener {

    val languageListState = SingleLiveEvent<ArrayList<LanguageDataSettings>>()
    val errorMessageState = SingleLiveEvent<String>()
    val hasChangesState = SingleLiveEvent<Boolean>()
    val saveResultState = SingleLiveEvent<Boolean>()

    var languageList: ArrayList<LanguageDataSettings>? = null
    var selectedCode: String? = null

    /** Fetches the club's languages again, marking the current one. */
    fun getNoCachedUseCase(unit: Unit) {
        // The Unit argument is ignored, and each call launches a fresh request in viewModelScope.
        viewModelScope.launch { LanguageListRequestCoroutine(this@ChangeLanguageViewModel)() }
    }

    /** Saves the selected language at the backend and reloads the settings that carry it. */
    fun saveLanguage() {
        viewModelScope.launch { LanguageSaveCoroutine(this@ChangeLanguageViewModel)() }
    }

    override fun onLanguageSelected(code: String) {
        selectedCode = code
        // Before any list has loaded, only selectedCode changes and no change event is emitted.
        languageList?.let { list ->
            list.forEach { language ->
                language.selected = language.codeLanguage == code
            }
            hasChangesState.value = changeLanguageRepository.getCurrentLanguageCode() != selectedCode
        }
    }
}
