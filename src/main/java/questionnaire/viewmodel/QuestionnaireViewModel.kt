package questionnaire.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.data.questionnaire.QuestionnaireRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class QuestionnaireViewModel(
    private val questionnaireRepository: QuestionnaireRepository,
    private val settingsRepository: SettingsRepository,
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

}
