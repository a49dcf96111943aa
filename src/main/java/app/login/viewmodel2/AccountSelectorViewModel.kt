/*
 * Turns a chosen stored account into the active login and selected center, then fetches the
 * member's settings off the main thread to pick the next screen. selectAccount emits loadingEvent,
 * writes to the login and centers repositories synchronously, and only then launches the settings
 * request. The outcome is posted on navigationEvent as a NavigationScreen, or null for an
 * unrecognised failure.
 */
package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.navigation7.NavigationScreen
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSelectorViewModel(
    private val centersRepository: CentersRepository,
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Null is posted when the settings request fails with anything other than the single error
     * code checked in selectAccount.
     */
    val navigationEvent = SingleLiveEvent<NavigationScreen?>()
    val selectedAccount = SingleLiveEvent<Account>()
    /**
     * Loaded from loginRepository on first access and not re-read afterwards.
     */
    val savedAccounts: List<Account> by lazy {
        loginRepository.getAccounts()
    }
    val loadingEvent = SingleLiveEvent<Unit>()

    fun selectAccount(account: Account) {
        loadingEvent.value = Unit

        loginRepository.saveLoginData(account)
        // The saved center carries account.centerRequired2FA, and the CONFIG_2FA branch below
        // reads centersRepository.isRequiredMember2FA.
        centersRepository.saveSelectedCenter(
            centerSelected = CentersData(
                id = account.centerId,
                name = account.centerName,
                isRequiredMember2FA = account.centerRequired2FA,
            )
        )

        viewModelScope.launch {
            val settingsResult = withContext(Dispatchers.IO) {
                settingsRepository.getSettings()
            }

            // The branches are tested in order and the first match wins, so a member with a
            // temporal password and unaccepted LOPD terms goes to CHANGE_PASSWORD, not
            // TERMS_CONDITION. Terms are due when LOPD is not accepted, or when the center has
            // biometric LOPD active and biometrics are unanswered.
            if (settingsResult is Result.Success) {
                settingsRepository.saveSettings(settingsResult.data)
                if (settingsRepository.getMemberPermission().isTemporalPassword) {
                    navigationEvent.value = NavigationScreen.CHANGE_PASSWORD
                } else if (
                    !settingsRepository.getMemberPreferences().terms.isAcceptedLOPD ||
                    (
                        settingsRepository.getCenterSettingAndPermission().centerSetting.isActiveBiometricLOPD &&
                            !settingsRepository.getMemberPreferences().terms.isAnsweredBiometrics
                        )
                ) {
                    navigationEvent.value = NavigationScreen.TERMS_CONDITION
                } else if (!settingsRepository.getMemberPermission().isEnabledTOTP2FA && centersRepository.isRequiredMember2FA) {
                    navigationEvent.value = NavigationScreen.CONFIG_2FA
                } else if (!settingsRepository.getMemberPermission().isAnsweredOnBoarding && settingsRepository.getMemberPermission().isActiveOnBoarding) {
                    navigationEvent.value = NavigationScreen.INDUCTION
                } else {
                    navigationEvent.value = NavigationScreen.HOME
                }
            } else if (settingsResult is Result.Failure) {
                // If the Failure's error is not ErrorData, the cast throws and the catch posts
                // null as for any other error. A result that is neither Success nor Failure sets
                // nothing.
                try {
                    val errorData = settingsResult.error as ErrorData
                    // Error code returned when the user's e-mail is not verified yet
                    if (errorData.code == 5317) {
                        navigationEvent.value = NavigationScreen.VERIFY_EMAIL
                    } else {
                        navigationEvent.value = null
                    }
                } catch (_: Exception) {
                    navigationEvent.value = null
                }
            }
        }
    }

}
