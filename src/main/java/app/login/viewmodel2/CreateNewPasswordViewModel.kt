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
     * One-shot events, so a rotation or re-subscription does not replay a result or a navigation.
     */
    val passwordChangedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val navigationEvent: SingleLiveEvent<NavigationScreen> = SingleLiveEvent()

}
