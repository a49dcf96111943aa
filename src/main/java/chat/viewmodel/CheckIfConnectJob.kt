/*
 * Gets the chat auth on IO and connects the session with its access token; a failed request sets
 * noConnectionEvent instead.
 */
package chat.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

suspend fun ConversationViewModel.checkIfConnectJob() {
    when (val auth = withContext(IO) {
        chatAuthRepository.getChatAuth()
    }) {
        is Result.Success -> {
            twilioChatManager.connect(auth.data.accessToken, this)
        }
        else -> noConnectionEvent.value = true
    }
}
