package questionnaire.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.data.questionnaire.QuestionnaireRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.launch

class QuestionnaireViewModel(
    val questionnaireRepository: QuestionnaireRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    val formResult = SingleLiveEvent<FormMapper.CompleteForm>()
    /**
     * One-shot here, so each check result is delivered once and not replayed on resubscription.
     */
    val formCheckResult = SingleLiveEvent<Boolean>()
    val sendResult = SingleLiveEvent<Boolean>()

    lateinit var form: FormMapper.CompleteForm
    /**
     * Starts at the first page.
     */
    var pageIndex = 0

    val receiver by lazy {
        QuestionnaireCheckReceiver(this)
    }

    /** The questionnaire's id, kept for sending its answers. */
    private var questionnaireId = 0

    /** Loads the questionnaire into formResult; an answered one (isUpdate) with the member's answers. */
    fun getFormCheckQuestions(questionnaireId: Int, isUpdate: Boolean) {
        this.questionnaireId = questionnaireId
        viewModelScope.launch { requestQuestionnaire(isUpdate, this@QuestionnaireViewModel, questionnaireId) }
    }

    /**
     * The send button: a form with a question left unanswered is refused (formCheckResult false);
     * a complete one is sent, its outcome in sendResult.
     */
    fun onSendFormCheckTapped() {
        if (!::form.isInitialized) return
        val complete = FormMapper.checkQuestionsForm(form)
        if (!complete) formCheckResult.value = false else viewModelScope.launch { saveForm(this@QuestionnaireViewModel, questionnaireId) }
    }

}
