/*
 * Login step launched by connect(): fetch chat auth on IO, then connect with its token or flag
 * noConnectionEvent.
 */
package chat.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

suspend fun ConversationViewModel.connectJob() {
    when (val auth = withContext(IO) {
        chatAuthRepository.getChatAuth()
    }) {
        is Result.Success -> twilioChatManager.connect(auth.data.accessToken, this)
        else -> noConnectionEvent.value = true
    }
}
