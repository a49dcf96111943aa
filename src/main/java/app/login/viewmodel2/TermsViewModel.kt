/*
 * Declares the same terms-screen contract as RegisterTermsViewModel, except that register takes an
 * ActionNavHandler instead of registration data and an error callback. Subclasses supply all
 * behaviour, and the base class exposes customAppRepository, read from settingsRepository at
 * construction.
 */
package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import app.induction2.ActionNavHandler
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.StateFlow

abstract class TermsViewModel (
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val customAppRepository = settingsRepository.customAppRepository

    abstract fun setLopdEnabled(isEnabled: Boolean)
    abstract fun getEventFlow(): StateFlow<TermsAndConditionEvent>
    abstract fun getStateFlow(): StateFlow<TermsAndConditionsState>
    abstract fun saveTerms()
    abstract fun register(navHandler: ActionNavHandler)

    abstract fun setNotificationActive(isActive: Boolean)
    abstract fun setBiometricActive(isActive: Boolean)

}
