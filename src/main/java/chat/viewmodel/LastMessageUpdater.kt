/*
 * Takes the first message of the view model's conversation from the repository's cached
 * conversations, publishes it as messageEvent and marks messages read.
 */
package chat.viewmodel

import com.zalnerix.common.entities.api.chat.toMessage
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class LastMessageUpdater(private val viewModel: ConversationViewModel) {
    suspend fun updateLastMessage() {
        val lastMessage = withContext(IO) {
            try {
                viewModel.conversationRepository.conversations.first {
                    it.id == viewModel.conversationId
                }.messages.first().toMessage()
            } catch (e: Exception) {
                // A missing conversation or an empty message list makes first() throw, which skips
                // both steps.
                null
            }
        }

        lastMessage?.let {
            viewModel.messageEvent.value = it
            viewModel.markMessagesRead()
        }
    }
}
