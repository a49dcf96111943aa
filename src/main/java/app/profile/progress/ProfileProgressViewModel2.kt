package app.profile.progress

import android.net.Uri
import androidx.compose.ui.platform.x2
import androidx.lifecycle.ViewModel
import app.dispatch.MiscHelpers
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import c2.b0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProfileProgressViewModel2(
    private val centersRepository: CentersRepository,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * The mutable state stays private; observers see only the read-only view below.
     */
    private val _uiState: MutableStateFlow<State> = b0_2.f(State())
    val uiState: StateFlow<State> = x2.p(_uiState)

    var photoUri: Uri? = null

    init {

        // Personal data is read twice, once for each name part; the photo always starts as null.
        _uiState.value = State(
            MiscHelpers.concatThree(
                settingsRepository.getPersonalData().name,
                " ",
                settingsRepository.getPersonalData().lastName
            ),
            null
        )
    }

    data class State(
        val profileName: String = "",
        val profilePhoto: String? = null
    )

}
