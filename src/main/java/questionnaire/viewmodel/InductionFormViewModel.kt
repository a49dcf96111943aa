package questionnaire.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.induction.repository.InductionAssistantRepository
import app.data.questionnaire.InductionQuestionnaireRepository
import app.preferences.InductionAssistantPreferences
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.launch
import repository.CheckPropertyPermissionRepository

class InductionFormViewModel(
    val settingsRepository: SettingsRepository,
    private val inductionAssistantPreferences: InductionAssistantPreferences,
    val checkPropertyPermissionRepository: CheckPropertyPermissionRepository,
    val inductionQuestionnaireRepository: InductionQuestionnaireRepository,
    val inductionAssistantRepository: InductionAssistantRepository,
) : ViewModel() {

    val formResult = SingleLiveEvent<FormMapper.CompleteForm>()
    /**
     * Plain LiveData, unlike the other results, so the last check result is replayed to new
     * observers.
     */
    val formCheckResult = MutableLiveData<Boolean>()
    val sendResult = SingleLiveEvent<Boolean>()
    val assistantActions = SingleLiveEvent<OnBoardingTaskList>()

    /**
     * Set only when loading succeeds; the send button does nothing before that.
     */
    lateinit var form: FormMapper.CompleteForm

    /**
     * Lazy, so one receiver instance is reused and can be unregistered with the same reference it
     * was registered with.
     */
    val receiver by lazy {
        InductionFormCheckReceiver(this)
    }

    /** Loads the member's induction form into formResult. */
    fun start() {
        viewModelScope.launch { getInductionFormData() }
    }

    /**
     * The send button: a form with a question left unanswered is refused (formCheckResult false);
     * a complete one is sent, its outcome in sendResult.
     */
    fun onStartFormChecker() {
        if (!::form.isInitialized) return
        val complete = FormMapper.checkQuestionsForm(form)
        formCheckResult.value = complete
        if (complete) viewModelScope.launch { sendInductionForm() }
    }

    /** The member's onboarding tasks, once the form is sent, into assistantActions. */
    fun requestAssistantActions() {
        viewModelScope.launch { requestInductionAssistantActions() }
    }
}
