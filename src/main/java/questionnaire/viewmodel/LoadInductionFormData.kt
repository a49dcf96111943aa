/*
 * Loads the induction questionnaire on an IO thread, then updates the view model back on the
 * caller's context.
 */
package questionnaire.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionFormViewModel.getInductionFormData() {
    val result = withContext(Dispatchers.IO) {
        inductionQuestionnaireRepository.getInductionQuestionnaire()
    }
    when (result) {
        is Result.Success -> {
            val formData = result.data
            // form is set before formResult is emitted, so observers reacting to the emission
            // already find it.
            this.form = formData
            this.formResult.value = formData
        }
        is Result.Failure -> {
            // form stays unset on failure, so onStartFormChecker then returns early.
            this.formResult.value = null
        }
    }
}
