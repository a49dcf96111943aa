/*
 * Handles search input by writing the new text into the shared searchQuery state, then launching
 * UpdateFilterListCoroutine in the view model scope with that text and the full country list.
 */
package app.centers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.viewmodels.SelectDialToPhoneNumberViewModel
import app.viewmodels.UpdateFilterListCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Callback for input text.
 * @param searchQuery MutableState<String> Mutable state from searchQuery variable
 */
class SearchQueryChangeHandler(
    private val searchQuery: MutableState<String>,
    private val viewModel: SelectDialToPhoneNumberViewModel,
    private val countryCodes: List<CountryPhoneCode>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        searchQuery.value = text
        // The query is copied to a local before launching, so the coroutine filters with this
        // edit's text even if later typing changes the state first.
        val searchQueryVal = searchQuery.value
        viewModel.viewModelScope.launch {
            UpdateFilterListCoroutine(
                viewModel,
                searchQueryVal,
                countryCodes
            )()
        }
    }
}
