/*
 * Declares what settings view models share: a state stream for biometric consent, a setter, a save
 * action, the consent URL, and the repository's custom app repository.
 */
package settings.viewmodels

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.StateFlow

abstract class BaseSettingsViewModel(settingsRepository: SettingsRepository) : ViewModel() {
    val customAppRepository: CustomAppRepository = settingsRepository.customAppRepository
    abstract fun observeState(): StateFlow<BiometricDataManagementState>
    abstract fun setAccepted(accepted: Boolean)
    abstract fun saveChanges()
    abstract fun getBiometricLopdUrl(): String
}
