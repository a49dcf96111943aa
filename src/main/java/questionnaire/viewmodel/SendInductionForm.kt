/*
 * Sends the completed induction form: FormMapper builds the result from its pages, the repository
 * sends it on an IO thread, and sendResult receives whether that call succeeded.
 */
package questionnaire.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionFormViewModel.sendInductionForm() {
    // form must be set, and onStartFormChecker launches this only after its check passes.
    val resultForm = FormMapper.getResultInductionForm(this.form.pages)
    val resultService = withContext(Dispatchers.IO) {
        inductionQuestionnaireRepository.setInductionQuestionnaire(resultForm)
    }
    this.sendResult.value = when (resultService) {
        is Result.Success -> {
            true
        }
        is Result.Failure -> {
            false
        }
    }
}
