/*
 * Exposes the invited-users screen state and starts two backend calls. Each call first publishes a
 * loading state, then hands off to an extension coroutine that ends by calling updateState.
 */
package settings.viewmodels

import acciona.AccionaRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.zalnerix.common.entities.api.settings.UserInvitedCorporateData

class UserInvitedCorporateViewModel(
    val settingsRepository: SettingsRepository,
    val accionaRepository: AccionaRepository
) :
    ViewModel() {
    private val stateFlow = MutableStateFlow(UserInvitedCorporateState())
    val uiState: StateFlow<UserInvitedCorporateState> = stateFlow.asStateFlow()

    /**
     * Kept outside the state so that every rebuilt state, including loading and error states,
     * carries the last list that loaded successfully.
     */
    internal var userInvitedList = listOf<UserInvitedCorporateData>()

    /**
     * Replaces the whole state. Both flags default to false, so a call with no arguments ends
     * loading and clears any error.
     */
    internal fun updateState(loading: Boolean = false, error: Boolean = false) {
        stateFlow.value = UserInvitedCorporateState(
            loading = loading,
            userInvitedList = userInvitedList,
            error = error
        )
    }

    /** Loads the members that this corporate member invited (on every return to the screen). */
    fun getUserInvitedList() {
        updateState(loading = true)
        viewModelScope.launch { getListUserInvitedCoroutine() }
    }

    /** Asks the backend for the member's invitation link and hands it to [onResult]. */
    fun getSharedLinkRegister(onResult: (String) -> Unit) {
        updateState(loading = true)
        viewModelScope.launch { getUrlInvitationCoroutine(onResult) }
    }
}
