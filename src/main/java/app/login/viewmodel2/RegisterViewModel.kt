/*
 * Holds sign-up state that this package's extension functions fill: centers from getListCenters,
 * email checks from validateEmail, and the matched phone-code entry from getCountryCode.
 */
package app.login.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

class RegisterViewModel constructor(
    val settingsRepository: SettingsRepository,
    val signUpRepository: SignUpRepository,
) : ViewModel() {

    val centers = MutableLiveData<CentersToRegister?>()

    val validationState = SingleLiveEvent<EmailValidationError>()

    val selectedCountry = SingleLiveEvent<CountryPhoneCode>()
}
