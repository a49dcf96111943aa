/*
 * Saves the selected language by its list id on the IO dispatcher, and on success reloads and
 * stores the settings before reporting true; a failure reports false.
 */
package app.settings.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageSaveCoroutine(private val viewModel: ChangeLanguageViewModel) {
    suspend operator fun invoke() {
        when (withContext(Dispatchers.IO) {
            val code = viewModel.selectedCode.orEmpty()
            // If no loaded entry matches the selected code, id -1 is sent.
            val id = viewModel.languageList?.firstOrNull { it.codeLanguage == code }?.id ?: -1
            viewModel.changeLanguageRepository.saveLanguages(id)
        }) {
            is Result.Success -> {
                val settingsResult = viewModel.settingsRepository.getSettings()
                if (settingsResult is Result.Success) {
                    viewModel.settingsRepository.saveSettings(settingsResult.data)
                }
                // This is reported even when the settings reload fails.
                viewModel.saveResultState.value = true
            }
            is Result.Failure -> viewModel.saveResultState.value = false
        }
    }
}
