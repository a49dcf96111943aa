/*
 * Draws one country row as a toggle labelled with the name and dial code in brackets. It is
 * checked when the country equals the selected country in state, and a tap forwards that country
 * to the view model's selection.
 */
package app.centers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.ui.ToggleItem
import app.viewmodels.CountryCodeState
import phonecode.CountryCodeViewModel

@Composable
fun CountryItemsContent(
    countries: List<CountryPhoneCode>,
    index: Int,
    color: Color,
    state: State<CountryCodeState>,
    viewModel: CountryCodeViewModel
) {
    // The index must lie within the bounds of countries, or this throws.
    val country = countries[index]
    ToggleItem(
        toggled = country == state.value.countryCodeSelected,
        text = "${country.name} (${country.codeDial})",
        color = color,
        onCheck = {
            viewModel.onCountrySelected(country)
        }
    )
}
