/*
 * Loads a questionnaire by id and stores it in the view model as form and formResult. When
 * isUpdate is true, it also fetches the saved answers and merges them in with
 * FormMapper.addAnswers. A failed fetch publishes null to formResult.
 */
package questionnaire.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestQuestionnaire(
    isUpdate: Boolean,
    viewModel: QuestionnaireViewModel,
    questionnaireId: Int,
) {
    val result = withContext(Dispatchers.Default) {
        viewModel.questionnaireRepository.getNormalQuestionnaire(questionnaireId)
    }
    if (result is Result.Success) {
        // For a new fill, the fetched form is used as it is, and isCompleted and pageIndex are
        // left as they were.
        if (isUpdate.not()) {
            val questionnaire = result.data
            viewModel.form = questionnaire
            viewModel.formResult.value = questionnaire
        } else {
            val resultAnswers = withContext(Dispatchers.Default) {
                viewModel.questionnaireRepository.getAnswersQuestionnaire(questionnaireId)
            }

            if (resultAnswers is Result.Success) {
                val answers = resultAnswers.data
                // The answers' id becomes pageIndex, which saveForm passes on when
                // updating.
                viewModel.pageIndex = answers.id
                viewModel.form = FormMapper.addAnswers(result.data, answers)
                // Marking the form completed makes saveForm take the update path instead
                // of a new save.
                viewModel.form.isCompleted = isUpdate
                viewModel.formResult.value = viewModel.form
            } else if (resultAnswers is Result.Failure) {
                // formResult becomes null here, but viewModel.form keeps whatever it held before.
                viewModel.formResult.value = null
            }
        }
    } else if (result is Result.Failure) {
        viewModel.formResult.value = null
    }
}
