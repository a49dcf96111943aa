/*
 * Loads the languages on the IO dispatcher, stores them on the view model, flags the entry whose
 * code equals the active language code, and publishes the list; a failure emits the generic error
 * text instead.
 */
package app.settings.viewmodel

import apiresult.Result
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageListRequestCoroutine(private val viewModel: ChangeLanguageViewModel) {
    suspend operator fun invoke() {
        when (val response = withContext(Dispatchers.IO) {
            viewModel.changeLanguageRepository.getLanguages()
        }) {
            is Result.Success -> {
                viewModel.languageList = response.data
                // Resets any earlier pick to the active language.
                viewModel.selectedCode = viewModel.changeLanguageRepository.getCurrentLanguageCode()
                viewModel.languageList?.let { list ->
                    list.forEach {
                        it.selected = viewModel.selectedCode == it.codeLanguage
                    }
                    viewModel.languageListState.value = list
                }
            }
            is Result.Failure -> {
                // languageList and selectedCode keep their previous values.
                viewModel.errorMessageState.value = viewModel.context.getString(R.string.txt_generic_error_message)
            }
        }
    }
}
