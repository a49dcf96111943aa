/*
 * Gets the user id from loginRepository, fetches that user's questionnaires on
 * Dispatchers.Default, and publishes them to questionnairesState sorted by completedOn, with null
 * values first.
 */
package questionnaire.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestListQuestionnaires(
    viewModel: SelectQuestionnairesViewModel
) {
    val result = withContext(Dispatchers.Default) {
        val idAplicant = viewModel.loginRepository.getIdUser()
        viewModel.questionnaireRepository.getAllQuestionnaire(idAplicant)
    }
    if (result is Result.Success) {
        val state = StateQuestionnaire().apply {
            // Items are ordered by completedOn; an empty list still yields an empty
            // state.
            val sortedItems = result.data.sortedWith(CompletedOnComparator())
            addAll(sortedItems)
        }
        viewModel.questionnairesState.value = state
    } else if (result is Result.Failure) {
        // A failure publishes an empty state instead of keeping the previous value, so observers
        // also get a value when the fetch fails.
        viewModel.questionnairesState.value = StateQuestionnaire()
    }
}
