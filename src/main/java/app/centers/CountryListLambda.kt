/*
 * Builds the country picker's list: a search item first, then one toggle row per country. Rows
 * come from the state's list, or from the full list when that list is empty. So an empty search
 * result shows every country instead of an empty list.
 */
package app.centers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.viewmodels.CountryCodeState
import phonecode.CountryCodeViewModel

class CountryListLambda(
    private val query: MutableState<String>,
    private val viewModel: CountryCodeViewModel,
    private val countries: List<CountryPhoneCode>,
    private val state: State<CountryCodeState>,
    private val color: Color
): (LazyListScope) -> Unit {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item {
            CountrySearchItem(query, viewModel, countries)
        }
        // The filtered list from the state wins over the full list when it has entries
        val filteredCountries = if (state.value.countryCodeList.isEmpty()) countries else state.value.countryCodeList
        // Each row gets a null key, and CountryItemLambda with NullResultLambda gives every index
        // a null content type. Rows are therefore tracked only by position.
        `$this$LazyColumn`.items(
            filteredCountries.size,
            null,
            CountryItemLambda(filteredCountries, NullResultLambda)
        ) { index ->
            CountryItemsContent(filteredCountries, index, color, state, viewModel)
        }
    }
}
