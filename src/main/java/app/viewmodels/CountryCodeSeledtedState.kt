/*
 * Snapshot of the dial-code picker: the list to show, empty by default, and the chosen code.
 */
package app.viewmodels

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

data class CountryCodeSeledtedState(
    val countryCodeList: List<CountryPhoneCode> = emptyList(),
    val countryCodeSelected: CountryPhoneCode? = null
)
