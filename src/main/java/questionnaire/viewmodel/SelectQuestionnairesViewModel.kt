/*
 * Holds the repositories that requestListQuestionnaires reaches through this view model, and
 * exposes the loaded questionnaires as questionnairesState.
 */
package questionnaire.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.data.questionnaire.QuestionnaireRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import kotlinx.coroutines.launch

class SelectQuestionnairesViewModel(
    val loginRepository: LoginRepository,
    val questionnaireRepository: QuestionnaireRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Set by requestListQuestionnaires to the sorted list on success, or to an empty
     * StateQuestionnaire on failure.
     */
    val questionnairesState = SingleLiveEvent<StateQuestionnaire>()

    /** Loads the member's questionnaires, pending ones first, into questionnairesState. */
    fun requestQuestionnairesList() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { requestListQuestionnaires(this@SelectQuestionnairesViewModel) }
    }
}
