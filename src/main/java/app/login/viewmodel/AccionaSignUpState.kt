/*
 * Snapshot of the sign-up screen: form data, per-field error flags, country codes and loading.
 */
package app.login.viewmodel

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

/**
 * errorGeneric pairs an error flag with an optional message text.
 */
data class AccionaSignUpState(
    val signUpData: AccionaSignUpUiData,
    val errorEmail: Boolean,
    val errorEmailCorporate: Boolean,
    val errorPassword: Boolean,
    val errorRepeatPassword: Boolean,
    val countryCodeSelected: CountryPhoneCode?,
    val countryCodeList: List<CountryPhoneCode>,
    val isValidData: Boolean,
    val errorGeneric: Pair<Boolean, String?>,
    val loading: Boolean
)
