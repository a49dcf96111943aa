/*
 * Records the chosen country on the view model and republishes state in a plain, non-suspending
 * call.
 */
package app.viewmodels

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

class UpdateCountrySelectedCoroutine(
    private val viewModel: SelectDialToPhoneNumberViewModel,
    private val selectedCountry: CountryPhoneCode
) {

    operator fun invoke() {
        viewModel.countryCodeSelected = selectedCountry
        viewModel.updateState()
    }
}
