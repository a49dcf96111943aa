/*
 * Loads the info of the view model's conversation and turns it, with the logged-in user's id, into
 * the value of conversationActiveEvent.
 */
package chat.viewmodel

import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive

class BasicDataSearchCollector(private val viewModel: ConversationViewModel) {
    suspend fun searchBasicData() {
        val conversationActive = viewModel.conversationActiveEvent

        val conversationInfo = try {
            viewModel.conversationRepository.getConversationInfo(viewModel.conversationId)
        } catch (e: Exception) {
            // A failed fetch ends the method with no update.
            return
        }
        // A failed conversion is swallowed too, so the event keeps its previous value.
        try {
            conversationActive.value = conversationInfo.toConversationActive(viewModel.loginRepository.getIdUser())
        } catch (e: Exception) {
        }
    }
}
