/*
 * Holds screen state in a private MutableStateFlow that starts with loading set to true, and
 * exposes it read-only as uiState. Only this ViewModel can emit new states, while observers always
 * receive the latest one.
 */
package app.induction

import androidx.lifecycle.ViewModel
import app.preferences.InductionAssistantPreferences
import app.repository.CentersRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.home.AssistantProgressRepository

class InductionAssistantViewModel(
    private val inductionAssistantPreferences: InductionAssistantPreferences,
    private val centerRepository: CentersRepository,
    private val assistantProgressDataRepository: AssistantProgressRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(YourAssistantState(loading = true))
    val uiState = _uiState.asStateFlow()

}
