/*
 * Callback that passes the currently selected country code to onCountrySelected, and does nothing
 * when none is selected.
 */
package app.centers

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import androidx.compose.runtime.State
import app.viewmodels.CountryCodeState

class CountrySelectAction(
    private val countryState: State<CountryCodeState>,
    private val onCountrySelected: (CountryPhoneCode) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The state is read when the callback is invoked, so the latest selection is used.
        countryState.value.countryCodeSelected?.let(onCountrySelected)
    }
}
