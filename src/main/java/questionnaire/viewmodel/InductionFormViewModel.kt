package questionnaire.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.induction.repository.InductionAssistantRepository
import app.data.questionnaire.InductionQuestionnaireRepository
import app.preferences.InductionAssistantPreferences
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import repository.CheckPropertyPermissionRepository

class InductionFormViewModel(
    private val settingsRepository: SettingsRepository,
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
     * Set only when loading succeeds; sending or checking before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var form: FormMapper.CompleteForm

    /**
     * Lazy, so one receiver instance is reused and can be unregistered with the same reference it
     * was registered with.
     */
    val receiver by lazy {
        InductionFormCheckReceiver(this)
    }
}
