/*
 * Holds the sign-up consent toggles (LOPD, biometrics, notifications) and submits the registration
 * with them. Each setter replaces the private formState copy and pushes it to formStateFlow, so
 * the UI sees every toggle, and register later reads formState to build the Terms and Preference
 * it sends. Dialog state travels separately on dialogStateFlow. A successful sign-up stores the
 * response, personal data and center, then tries to load settings before calling back.
 */
package app.login.viewmodel2

import androidx.lifecycle.viewModelScope
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import apiresult.Result
import com.zalnerix.common.entities.api.register.Preference
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.Terms
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.toPersonalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckSignUpTermsViewModel(
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val logoutRepository: LogoutRepository,
    private val signUpRepository: SignUpRepository,
    settingsRepository: SettingsRepository
) : RegisterTermsViewModel(settingsRepository) {

    /**
     * Kept alongside formStateFlow so register can read the latest toggles, and every setter
     * updates both so they stay equal.
     */
    private var formState = TermsAndConditionsState()
    private val formStateFlow = MutableStateFlow(formState)
    private val dialogStateFlow = MutableStateFlow(TermsAndConditionEvent())

    override fun getEventFlow(): StateFlow<TermsAndConditionEvent> {
        return dialogStateFlow.asStateFlow()
    }

    override fun getStateFlow(): StateFlow<TermsAndConditionsState> {
        return formStateFlow.asStateFlow()
    }

    /**
     * Resets the dialog to its defaults, clearing both loading and errorLopd. register calls it
     * last on success.
     */
    override fun saveTerms() {
        dialogStateFlow.value = TermsAndConditionEvent()
    }

    override fun register(
        registerData: RegisterData,
        center: CenterRegisterInfo,
        onSuccess: (Boolean, Boolean) -> Unit
    ) {
        dialogStateFlow.value = TermsAndConditionEvent(loading = true)

        viewModelScope.launch {
            // Preferences are cleared before the request is sent, even if the sign-up then fails.
            logoutRepository.clearPreferences()

            val signUpResult = withContext(Dispatchers.IO) {
                // The consent fields of registerData are replaced by the current toggles. For
                // example, lopdActive true and biometricActive false give Terms(lopd = true,
                // biometric = false), whatever registerData carried.
                val terms = Terms(
                    lopd = formState.lopdActive,
                    biometric = formState.biometricActive
                )

                val preference = Preference(
                    notificationActive = formState.notificationActive
                )

                val newRegisterData = registerData.copy(
                    preference = preference,
                    terms = terms
                )

                signUpRepository.signUp(newRegisterData, center.publicToken)
            }

            // Any non-Success result, not only Failure, shows the LOPD error and returns without
            // calling onSuccess. The new event also has loading set to false.
            if (signUpResult !is Result.Success) {
                dialogStateFlow.value = TermsAndConditionEvent(errorLopd = true)
                return@launch
            }
            val signUpResponse = signUpResult.data

            loginRepository.saveDataSignUp(signUpResponse)

            // Built from the registerData passed in, not from the copy with the updated consent
            // fields.
            val personalData = registerData.toPersonalData()
            settingsRepository.savePersonalData(personalData)

            centersRepository.saveSelectedCenterOnRegister(center)

            val settingsResult = withContext(Dispatchers.IO) {
                settingsRepository.getSettings()
            }

            // A failed settings request does not stop the flow and is only reported through
            // onSuccess.
            if (settingsResult is Result.Success) {
                settingsRepository.saveSettings(settingsResult.data)
            }

            // The first argument is always true. The second is true only when settings returned
            // Failure, so a Success gives (true, false).
            onSuccess(
                true,
                settingsResult is Result.Failure
            )
            saveTerms()
        }
    }

    override fun setNotificationActive(value: Boolean) {
        formState = formState.copy(
            notificationActive = value
        )
        formStateFlow.value = formState
    }

    override fun setLopdEnabled(value: Boolean) {
        formState = formState.copy(
            lopdActive = value
        )
        formStateFlow.value = formState
    }

    override fun setBiometricActive(value: Boolean) {
        formState = formState.copy(
            biometricActive = value
        )
        formStateFlow.value = formState
    }

}
