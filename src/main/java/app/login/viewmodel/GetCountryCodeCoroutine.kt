/*
 * Reads a JSON country phone code list on the IO dispatcher, stores it on the view model, selects
 * the entry matching the given ISO code, then refreshes the UI state.
 */
package app.login.viewmodel

import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the country phone codes from [countryFile] and selects the one matching [countryISO].
 */
suspend fun AccionaSignUpViewModel.getCountryCode(
    countryFile: InputStream,
    countryISO: String
) {
    val items = withContext(Dispatchers.IO) {
        val bytes = countryFile.readBytes()
        countryFile.close()
        Gson().fromJson(String(bytes), CountryPhoneCodeList::class.java)
    }
    countryCodeList = items
    // The comparison ignores case, so "es" matches "ES"; the selection becomes null when no entry
    // matches.
    selectedCountryCode = items.find {
        it.countryCode.uppercase() == countryISO.uppercase()
    }
    updateState()
}
