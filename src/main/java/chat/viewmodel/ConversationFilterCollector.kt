/*
 * Rebuilds the chat list's UI state on the IO dispatcher from the view model's conversation and
 * professional-category lists, keeping only conversations whose name contains the query.
 */
package chat.viewmodel

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class ConversationFilterCollector(
    private val viewModel: MyChatViewModel,
    private val query: String
) {
    suspend fun filterConversations() {
        viewModel.uiStateFlow.value =
            withContext(IO) {
                val professionalCategories = viewModel.professionalCategories
                val conversations = if (query.isNotEmpty()) {
                    // The match ignores case, so the query "ana" keeps a conversation named
                    // "Mariana". An empty query copies the whole list.
                    viewModel.conversations.filter { it.name.contains(query, true) }
                } else {
                    viewModel.conversations.toList()
                }

                // Fields left out take their defaults, so loading and notifyError reset to false.
                MyChatViewModel.MyChatUiState(
                    conversationList = conversations, professionalList = professionalCategories
                )
            }
    }
}
