package questionnaire.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RequestListQuestionnairesCoroutine(
    viewModel: SelectQuestionnairesViewModel
) {
    val result = withContext(Dispatchers.Default) {
        val idAplicant = viewModel.loginRepository.getIdUser()
        viewModel.questionnaireRepository.getAllQuestionnaire(idAplicant)
    }
    if (result is Result.Success) {
        val StateQuestionnaire = StateQuestionnaire().apply {
            // Items are ordered by completedOn through qv.a_2; an empty list still yields an empty
            // state.
            val sortedItems = result.data.sortedWith(CompletedOnComparator())
            addAll(sortedItems)
        }
        viewModel.questionnairesState.value = StateQuestionnaire
    } else if (result is Result.Failure) {
        // On failure an empty state is published rather than null.
        viewModel.questionnairesState.value = StateQuestionnaire()
    }
}
