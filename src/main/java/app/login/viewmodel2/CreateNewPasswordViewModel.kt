/*
 * Holds the outputs of the create-new-password screen, a result flag and a navigation target, and
 * the repositories that the extension functions in this package use to send the request and pick
 * the next screen.
 */
package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.navigation7.NavigationScreen
import app.repository.CentersRepository
import app.repository.ChangePasswordRepository2
import app.repository.SettingsRepository

class CreateNewPasswordViewModel(
    val changePasswordRepository: ChangePasswordRepository2,
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {


    /**
     * Set to true after a successful change and to false on a Failure result.
     */
    val passwordChangedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    /**
     * Set only on success, to the value of nextScreen().
     */
    val navigationEvent: SingleLiveEvent<NavigationScreen> = SingleLiveEvent()

    /**
     * With the password changed, the steps after login go on as LoginGetSettingsCoroutine orders
     * them: terms, then 2FA set-up, then induction, else home.
     */
    fun nextScreen(): NavigationScreen = when {
        // Example: LOPD accepted and biometric LOPD inactive at the center makes this branch
        // false, so the 2FA check decides next.
        !settingsRepository.getMemberPreferences().terms.isAcceptedLOPD ||
                (settingsRepository.getCenterSettingAndPermission().centerSetting.isActiveBiometricLOPD &&
                        !settingsRepository.getMemberPreferences().terms.isAnsweredBiometrics) ->
            NavigationScreen.TERMS_CONDITION
        !settingsRepository.getMemberPermission().isEnabledTOTP2FA && centersRepository.isRequiredMember2FA ->
            NavigationScreen.CONFIG_2FA
        !settingsRepository.getMemberPermission().isAnsweredOnBoarding &&
                settingsRepository.getMemberPermission().isActiveOnBoarding -> NavigationScreen.INDUCTION
        else -> NavigationScreen.HOME
    }
}
