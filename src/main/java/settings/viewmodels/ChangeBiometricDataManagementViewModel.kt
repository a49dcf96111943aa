/*
 * Holds the member's biometric consent choice, starts it from stored preferences, and saves it
 * through the consent repository on a background thread. setAccepted only changes the pending
 * value, and saveChanges sends that value. On success the value is kept; otherwise it goes back to
 * the last saved one. Every change publishes a new state.
 */
package settings.viewmodels

import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.AcceptLopdRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeBiometricDataManagementViewModel(
    private val settingsRepository: SettingsRepository,
    private val acceptLopdRepository: AcceptLopdRepository
) : BaseSettingsViewModel(settingsRepository) {

    /**
     * Read once at construction; both the saved value and the pending value start from it.
     */
    private val acceptedBiometricLOPD = settingsRepository.getMemberPreferences().terms.isAceptedBiometricLOPD
    private var savedAccepted = acceptedBiometricLOPD
    private var accepted = acceptedBiometricLOPD
    private val stateFlow = MutableStateFlow(
        BiometricDataManagementState(
            loading = false,
            isActivePermission = acceptedBiometricLOPD,
            initData = acceptedBiometricLOPD
        )
    )

    override fun observeState(): StateFlow<BiometricDataManagementState> {
        return stateFlow.asStateFlow()
    }

    override fun setAccepted(accepted: Boolean) {
        this.accepted = accepted
        updateState()
    }

    override fun saveChanges() {
        // Publishes a loading state with the pending value before the request starts; the later
        // updateState() call clears loading.
        updateState(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                acceptLopdRepository.changeBiometryLOPD(accepted)
            }
            if (result is Result.Success) {
                savedAccepted = accepted
            } else {
                // Saving failed: undo the user's toggle
                accepted = savedAccepted
            }
            updateState()
        }
    }

    override fun getBiometricLopdUrl(): String {
        return settingsRepository.getCenterSettingAndPermission().centerSetting.publicBiometricLOPDUrl ?: ""
    }

    /**
     * Example: with true saved, turning the toggle off gives isActivePermission false and initData
     * true. If the save then fails, both go back to true.
     */
    private fun updateState(loading: Boolean = false) {
        stateFlow.value = BiometricDataManagementState(
            loading = loading,
            isActivePermission = accepted,
            initData = savedAccepted
        )
    }
}
