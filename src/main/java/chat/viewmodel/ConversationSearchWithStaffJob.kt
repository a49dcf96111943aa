/*
 * Looks up the active conversation with one staff member on the IO dispatcher and posts a pair to
 * the view model's conversationActiveResult. The first value says whether the lookup itself
 * completed, and the second carries the conversation, if there is one.
 */
package chat.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.NoSuchElementException

/**
 * Llamada para obtener una conversación activa con un profesional
 */
class ConversationSearchWithStaffJob(
    private val viewModel: ProfessionalForNewChatViewModel,
    private val staffId: Int
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            viewModel.conversationActiveRepository.getConversationWithStaff(staffId)
        }
        // A result that is neither Success nor Failure posts nothing.
        if (response is Result.Success) {
            viewModel.conversationActiveResult.value = Pair(true, response.data)
        } else if (response is Result.Failure) {
            // A NoSuchElementException counts as a completed lookup with no conversation, so it
            // gives (true, null) rather than (false, null).
            if (response.exception is NoSuchElementException) {
                viewModel.conversationActiveResult.value = Pair(true, null)
            } else {
                viewModel.conversationActiveResult.value = Pair(false, null)
            }
        }
    }
}
