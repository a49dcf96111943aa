/*
 * Asks the conversation repository whether there are new messages and publishes the answer through
 * the hasNewMessages event.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.ConversationActiveRepository
import app.repository.hasNewMessages
import kotlinx.coroutines.launch

class ChatViewModel(
    private val conversationActiveRepository: ConversationActiveRepository
) : ViewModel() {

    fun hasNewMessages() {
        viewModelScope.launch {
            // Unlike the other view models here, this call is not wrapped in
            // withContext(Dispatchers.IO), so it starts on viewModelScope's dispatcher.
            hasNewMessages.value = conversationActiveRepository.hasNewMessages()
        }
    }

    val hasNewMessages = SingleLiveEvent<Boolean?>()
}
