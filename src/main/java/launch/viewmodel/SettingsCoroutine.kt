/*
 * Fetches settings on the IO dispatcher, saves them, then picks the next login screen from member
 * permissions, preferences and center settings. On failure it maps the error code to a message,
 * email verification or the login screen.
 */
package launch.viewmodel

import app.navigation2.AppScreen
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getSettings(viewModel: LoginViewModel) {
    val result = withContext(Dispatchers.IO) {
        viewModel.settingsRepository.getSettings()
    }
    if (result is Result.Success) {
        viewModel.settingsRepository.saveSettings(result.data)
        if (viewModel.settingsRepository.getMemberPermission().isTemporalPassword) {
            viewModel.loginScreenState.value = AppScreen.PASSWORD
        } else if (viewModel.settingsRepository.getMemberPreferences().terms.isAcceptedLOPD && (!viewModel.settingsRepository.getCenterSettingAndPermission()
                .centerSetting.isActiveBiometricLOPD || viewModel.settingsRepository.getMemberPreferences().terms.isAnsweredBiometrics)
        ) {
            // Checks run in order: 2FA setup when the center requires it and TOTP is off, then
            // onboarding when it is active and unanswered, otherwise HOME.
            if (!viewModel.settingsRepository.getMemberPermission()
                    .isEnabledTOTP2FA && viewModel.centersRepository.isRequiredMember2FA
            ) {
                viewModel.loginScreenState.value = AppScreen.CONFIG_2FA
            } else if (!viewModel.settingsRepository.getMemberPermission()
                    .isAnsweredOnBoarding && viewModel.settingsRepository.getMemberPermission()
                    .isActiveOnBoarding
            ) {
                viewModel.loginScreenState.value = AppScreen.INDUCTION
            } else {
                viewModel.loginScreenState.value = AppScreen.HOME
            }
        } else {
            viewModel.loginScreenState.value = AppScreen.TERMS_CONDITIONS
        }
    } else if (result is Result.Failure) {
        try {
            val error = result.data as ErrorData
            // Codes 10 and 1125 only set messageText and leave the screen unchanged.
            if (error.code == 10 || error.code == 1125) {
                viewModel.messageText.value = error.message
            } else if (error.code == 5317) {
                viewModel.loginScreenState.value = AppScreen.VERIFY_EMAIl
            } else {
                viewModel.navigateToLoginScreen()
            }
        } catch (ex: Exception) {
            viewModel.navigateToLoginScreen()
        }
    }
}
