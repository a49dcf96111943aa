package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList

class SelectorCountryPhoneCodeViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val mutableCountryCodeList = SingleLiveEvent<CountryPhoneCodeList>()
    /**
     * Read-only view of the same event object.
     */
    val countryCodeList: SingleLiveEvent<CountryPhoneCodeList> get() = mutableCountryCodeList

    /**
     * Starts as an empty list until the job has parsed one.
     */
    var currentCountryCodeList = CountryPhoneCodeList()

}
