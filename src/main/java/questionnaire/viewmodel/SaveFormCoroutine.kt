/*
 * Sends the view model's form to the repository on Dispatchers.Default. It updates the existing
 * answers when form.isCompleted is true and saves new ones otherwise, then reports the outcome as
 * a boolean in sendResult.
 */
package questionnaire.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveForm(
    viewModel: QuestionnaireViewModel,
    questionnaireId: Int,
) {
    val result = withContext(Dispatchers.Default) {
        if (viewModel.form.isCompleted) {
            val updateInform = FormMapper.getUpdateResultNormalForm(viewModel.form)
            viewModel.questionnaireRepository.updateNormalQuestionnaire(
                questionnaireId,
                updateInform,
                viewModel.pageIndex
            )
        } else {
            val saveForm = FormMapper.getResultNormalForm(viewModel.form)
            // A new save passes 0 in the position where the update passes pageIndex.
            viewModel.questionnaireRepository.saveNormalQuestionnaire(questionnaireId, saveForm, 0)
        }
    }
    // Any result other than Result.Success, including Failure, becomes false.
    viewModel.sendResult.value = result is Result.Success
}
