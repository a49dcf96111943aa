/*
 * Loads the member's settings on the IO dispatcher, stores them, then routes the login flow by
 * reading them back from the repository. A temporary password goes to the change-password screen;
 * otherwise missing terms, then 2FA setup, then induction, else home. On failure, an error code of
 * 5317 goes to email verification and any other outcome shows the same generic message.
 */
package app.login.viewmodel2

import androidx.lifecycle.viewModelScope
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import apiresult.Result
import app.navigation7.NavigationScreen

fun LoginViewModelImpl.getSettings() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            fetchSettings()
        }.let { result ->
            if (result is Result.Success) {
                val settings = result.data
                // The saved settings must be in place first, because every check below reads the
                // repository, not the local value.
                settingsRepository.saveSettings(settings)
                // A temporary password overrides every other step.
                if (settingsRepository.getMemberPermission().isTemporalPassword) {
                    navigation.value = NavigationScreen.CHANGE_PASSWORD
                } else {
                    // Terms count as done when LOPD is accepted and the center has biometric LOPD
                    // off or the member has answered it. Example: accepted, biometric on, not
                    // answered gives TERMS_CONDITION.
                    if (settingsRepository.getMemberPreferences().terms.isAcceptedLOPD &&
                        (!settingsRepository.getCenterSettingAndPermission().centerSetting.isActiveBiometricLOPD ||
                                settingsRepository.getMemberPreferences().terms.isAnsweredBiometrics)
                    ) {
                        // 2FA is checked before induction, so a member needing both sees
                        // CONFIG_2FA first.
                        when {
                            !settingsRepository.getMemberPermission().isEnabledTOTP2FA &&
                                    centersRepository.isRequiredMember2FA -> {
                                navigation.value = NavigationScreen.CONFIG_2FA
                            }

                            !settingsRepository.getMemberPermission().isAnsweredOnBoarding &&
                                    settingsRepository.getMemberPermission().isActiveOnBoarding -> {
                                navigation.value = NavigationScreen.INDUCTION
                            }

                            else -> {
                                navigation.value = NavigationScreen.HOME
                            }
                        }
                    } else {
                        navigation.value = NavigationScreen.TERMS_CONDITION
                    }
                }
            } else if (result is Result.Failure) {
                try {
                    // If the data is null or not an ErrorData, this cast throws and the catch
                    // shows the generic message.
                    val error = result.data as ErrorData
                    if (error.code == 5317) {
                        navigation.value = NavigationScreen.VERIFY_EMAIL
                    } else {
                        errorMessage.value = context.getString(R.string.txt_not_register_user_in_center)
                    }
                } catch (e: Exception) {
                    errorMessage.value = context.getString(R.string.txt_not_register_user_in_center)
                }
            }
        }
    }
}
