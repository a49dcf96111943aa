/*
 * Stores the selected country dial code, which is later prefixed to the phone at sign-up.
 */
package app.login.viewmodel

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

fun AccionaSignUpViewModel.updateCountryCode(
    countryCode: CountryPhoneCode
) {
    selectedCountryCode = countryCode
    updateState()
}
