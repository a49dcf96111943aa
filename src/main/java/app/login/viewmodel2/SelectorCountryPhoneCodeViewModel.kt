/*
 * Holds the country phone-code list for a prefix selector. loadCountryCodes starts
 * CountryCodeListJob in viewModelScope, which parses the stream off the main thread and writes
 * both currentCountryCodeList and mutableCountryCodeList.
 */
package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.InputStream
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList

class SelectorCountryPhoneCodeViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val mutableCountryCodeList = SingleLiveEvent<CountryPhoneCodeList>()
    /**
     * Returns the same SingleLiveEvent instance as mutableCountryCodeList.
     */
    val countryCodeList: SingleLiveEvent<CountryPhoneCodeList> get() = mutableCountryCodeList

    var currentCountryCodeList = CountryPhoneCodeList()

    /** Reads the bundled prefix list from [stream] and shows it whole. */
    fun loadCountryCodes(stream: InputStream) {
        viewModelScope.launch { CountryCodeListJob(this@SelectorCountryPhoneCodeViewModel, stream).run() }
    }

}
