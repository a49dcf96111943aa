package app.accountselector2

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

/**
 * Receives the country phone code chosen in the list.
 */
interface CountryCodeSelectListener {
    /**
     * Called with the country code entry the user chose.
     */
    fun onCountryCodeSelected(countryPhoneCode: CountryPhoneCode)
}
