/*
 * Holds a sign-up form as a mutable AccionaSignUpUiData and publishes it as a read-only StateFlow
 * of AccionaSignUpState. Extension functions copy one field into signUpData and then call
 * updateState, which rebuilds the whole state with a fresh isFormValid result.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import acciona.AccionaRepository
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import validation.EmailValidator

class AccionaSignUpViewModel(
    val corporateEmail: String, val center: CenterRegisterInfo,
    val hash: String,
    val accionaRepository: AccionaRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    var signUpData: AccionaSignUpUiData = AccionaSignUpUiData()
    var selectedCountryCode: CountryPhoneCode? = null
    var countryCodeList: List<CountryPhoneCode> = listOf()
    val sessionCache = EmailValidator()

    /**
     * This must stay below signUpData, because isFormValid reads signUpData while this initializer
     * runs.
     */
    private val uiState: MutableStateFlow<AccionaSignUpState> =
        MutableStateFlow(
            AccionaSignUpState(
                signUpData = AccionaSignUpUiData(),
                errorEmail = false,
                errorEmailCorporate = false,
                errorPassword = false,
                errorRepeatPassword = false,
                isValidData = isFormValid(),
                countryCodeSelected = null,
                countryCodeList = emptyList(),
                loading = false,
                errorGeneric = Pair(false, null)
            )
        )
    val state: StateFlow<AccionaSignUpState> = uiState.asStateFlow()
    /**
     * Builds a new state object every time, so any error flag or loading value the caller leaves
     * out goes back to false.
     */
    fun updateState(
        errorGeneric: Boolean = false,
        errorGenericMessage: String? = null,
        loading: Boolean = false,
        errorEmail: Boolean = false,
        errorRepeatPassword: Boolean = false,
        errorPassword: Boolean = false,
        errorEmailCorporate: Boolean = false
    ) {
        // These values are passed by position, so their order must match the order of
        // AccionaSignUpState's constructor parameters.
        uiState.value = AccionaSignUpState(
            signUpData,
            errorEmail,
            errorEmailCorporate,
            errorPassword,
            errorRepeatPassword,
            selectedCountryCode,
            countryCodeList,
            isFormValid(),
            Pair(errorGeneric, errorGenericMessage),
            loading = loading
        )
    }


    /**
     * Only checks that fields are present and that the phone is at most 9 characters: a
     * 10-character phone fails. It does not check email format or that the two passwords match.
     */
    fun isFormValid() =
        with(signUpData) {
            name.isNotBlank() && lastName.isNotBlank() &&
                    birthdate != null && sex != -1 && email.isNotBlank() && password.isNotBlank() &&
                    repeatPassword.isNotBlank() && phone.isNotBlank() && phone.length <= 9
        }
}
