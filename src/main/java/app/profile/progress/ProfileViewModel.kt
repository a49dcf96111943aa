/*
 * Builds the profile screen's state once, at creation: the display name comes from the settings
 * repository's personal data, and the photo starts empty. The state is published through a state
 * flow. The centers and login repositories are exposed as public properties but are not read here.
 */
package app.profile.progress

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileViewModel(
    val centersRepository: CentersRepository,
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * The profile screen writes an edited photo into the mutable state; observers read the
     * read-only view below.
     */
    val mutableUiState: MutableStateFlow<State> = MutableStateFlow(State())
    /**
     * Both properties share one flow, so a write to mutableUiState reaches every collector of
     * uiState.
     */
    val uiState: StateFlow<State> = mutableUiState.asStateFlow()

    var photoUri: Uri? = null

    init {

        // Personal data is read twice, once for each name part; the photo always starts as null.
        mutableUiState.value = State(
            settingsRepository.getPersonalData().name + " " +
                settingsRepository.getPersonalData().lastName,
            null
        )
    }

    /**
     * The defaults give an empty name and no photo, but init replaces them straight away. The name
     * always holds a single space between its parts, even when one part is empty.
     */
    data class State(
        val profileName: String = "",
        val profilePhoto: String? = null
    )

}
