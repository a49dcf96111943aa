/*
 * Turns a chosen login account into a navigation decision. onAccountSelected stores the account
 * and its center, fetches settings off the main thread, saves them, then calls navigateAfterLogin,
 * which reads the saved settings to pick the next screen. Outcomes reach the screen only through
 * the three SingleLiveEvent fields.
 */
package app.login.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.navigation7.NavigationScreen
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccionaSignUpLoginViewModel(
    val context: Context,
    val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val centersRepository: CentersRepository
) : ViewModel() {
    val navigationEvent = SingleLiveEvent<NavigationScreen>()
    val errorMessage = SingleLiveEvent<String>()
    val twoFactorAccount = SingleLiveEvent<Account>()

    /**
     * Checks run in order and the first match wins, so a temporary password plus unaccepted terms
     * goes to CHANGE_PASSWORD only; settings must already be saved, as every branch reads them.
     */
    fun navigateAfterLogin() {
        when {
            settingsRepository.getMemberPermission().isTemporalPassword -> {
                navigationEvent.value = NavigationScreen.CHANGE_PASSWORD
            }

            !settingsRepository.getMemberPreferences().terms.isAcceptedLOPD -> {
                navigationEvent.value = NavigationScreen.TERMS_CONDITION
            }

            // The negation applies to isEnabledTOTP2FA alone: this fires when TOTP is off and the
            // center requires 2FA.
            !settingsRepository.getMemberPermission()
                .isEnabledTOTP2FA && centersRepository.isRequiredMember2FA -> {
                navigationEvent.value = NavigationScreen.CONFIG_2FA
            }

            !settingsRepository.getMemberPermission().isAnsweredOnBoarding
                    && settingsRepository.getMemberPermission().isActiveOnBoarding -> {
                navigationEvent.value = NavigationScreen.INDUCTION
            }

            else -> {
                navigationEvent.value = NavigationScreen.HOME
            }
        }
    }

    fun onAccountSelected(account: Account) {
        // Login data and center are saved before the settings call, so they stay stored even if
        // that call fails.
        loginRepository.saveLoginData(account)
        centersRepository.saveSelectedCenter(
            CentersData(
                id = account.centerId,
                name = account.centerName,
                isRequiredMember2FA = account.centerRequired2FA
            )
        )

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                settingsRepository.getSettings()
            }
            // withContext resumes on viewModelScope's main dispatcher, where the events are set.
            if (response is Result.Success) {
                settingsRepository.saveSettings(response.data)
                navigateAfterLogin()
            } else if (response is Result.Failure) {
                try {
                    val errorData = response.data as ErrorData
                    // Failure code 5317 routes to VERIFY_EMAIL; any other code shows the
                    // not-registered message.
                    if (errorData.code == 5317) {
                        navigationEvent.value = NavigationScreen.VERIFY_EMAIL
                    } else {
                        errorMessage.value =
                            context.getString(R.string.txt_not_register_user_in_center)
                    }
                } catch (e: Exception) {
                    // A failure payload that is not ErrorData makes the cast throw and lands here,
                    // with the same message.
                    errorMessage.value = context.getString(R.string.txt_not_register_user_in_center)
                }
            }
        }
    }
}
