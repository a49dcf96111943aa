/*
 * Reports whether any active conversation is flagged new and has a non-empty last message, without
 * reloading; failures count as none.
 */
package app.repository

import apiresult.Result

suspend fun ConversationActiveRepository.hasNewMessages(): Boolean {
    return when (val result = getConversationsActive(withReload = false)) {
        is Result.Success -> {
            result.data.any { conversation ->
                conversation.isNewMessage && conversation.lastMessage.isNotEmpty()
            }
        }

        else -> false
    }
}
