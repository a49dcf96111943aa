/*
 * Reads a JSON list of country phone codes from the given stream and parses it with Gson on the IO
 * dispatcher. It then publishes the entry whose country code matches the region to
 * selectedCountry.
 */
package app.login.viewmodel2

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream

fun RegisterViewModel.getCountryCode(context: InputStream, regionCode: String) {
    viewModelScope.launch {
        val picklistString = withContext(Dispatchers.IO) {
            val bytes = context.readBytes()
            val picklistString = String(bytes)
            context.close()
            Gson().fromJson(
                picklistString,
                CountryPhoneCodeList::class.java
            )
        }
        // Both sides are upper-cased, so region "es" matches code "ES"; when nothing matches,
        // selectedCountry receives null.
        val countryPhoneCode = picklistString.firstOrNull { countryPhoneCode ->
            countryPhoneCode.countryCode.uppercase() == regionCode.uppercase()
        }
        selectedCountry.value = countryPhoneCode
    }
}
