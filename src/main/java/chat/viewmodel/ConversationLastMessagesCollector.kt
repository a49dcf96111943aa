/*
 * Fetches a page of a conversation's latest messages on the IO dispatcher and publishes the
 * outcome to the view model's lastMessages.
 */
package chat.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class ConversationLastMessagesCollector(
    private val viewModel: ConversationViewModel,
    private val conversationId: String,
    private val page: Int?,
    private val token: String?
) {
    suspend fun getLastMessages() {
        withContext(IO) {
            viewModel.chatRepository.getLastMessagesOfConversation(
                conversationId,
                page,
                token
            )

        }.also {
            // The result is handled after withContext returns, so lastMessages is written outside
            // the IO block.
            when (it) {
                is Result.Success -> {
                    viewModel.lastMessages.value = it.data
                }

                is Result.Failure -> {
                    // On failure lastMessages becomes null instead of keeping the previous page.
                    viewModel.lastMessages.value = null
                }
            }
        }
    }
}
