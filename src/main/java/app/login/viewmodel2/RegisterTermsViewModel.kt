/*
 * Declares the contract for a terms screen that also registers, with toggles for LOPD,
 * notifications and biometrics, state and event flows, saving terms and registering. Subclasses
 * supply all behaviour, and the base class only exposes customAppRepository, read from
 * settingsRepository at construction.
 */
package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.flow.StateFlow

abstract class RegisterTermsViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val customAppRepository = settingsRepository.customAppRepository

    abstract fun setLopdEnabled(isEnabled: Boolean)
    abstract fun getEventFlow(): StateFlow<TermsAndConditionEvent>
    abstract fun getStateFlow(): StateFlow<TermsAndConditionsState>
    abstract fun saveTerms()
    abstract fun register(
        data: RegisterData,
        info: CenterRegisterInfo,
        notifyError: (scroll: Boolean, error: Boolean) -> Unit
    )

    abstract fun setNotificationActive(isActive: Boolean)
    abstract fun setBiometricActive(isActive: Boolean)

}
