/*
 * Holds the chat list's state: the active conversations and professional categories fetched from
 * repositories, and a UI state flow built from copies of those lists. initData loads both sources
 * concurrently and emits either a populated state or an error state. resume reloads only the
 * conversations, and filterProfessionals narrows the categories. ConversationFilterCollector reads
 * the same two lists to build its own states.
 */
package chat.viewmodel

import androidx.lifecycle.ViewModel
import apiresult.Result
import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.preferences.ChatPreferences
import app.repository.CentersRepository
import app.repository.ConversationActiveRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import chat.repository.ChatRepository
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyChatViewModel(
    val settingsRepository: SettingsRepository,
    private val chatPreferences: ChatPreferences,
    private val chatRepository: ChatRepository,
    private val conversationActiveRepository: ConversationActiveRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository
) : ViewModel() {

    /**
     * Written here and by ConversationFilterCollector. The UI observes the read-only view below.
     */
    val uiStateFlow = MutableStateFlow(MyChatUiState())
    val uiState = uiStateFlow.asStateFlow()

    /*SPECIAL ATTRIBUTES*/
    val professionalCategories = mutableListOf<ProfessionalCategory>()
    /**
     * Only conversations with a non-empty lastMessage are kept. States hold toList() copies, so
     * clearing and refilling this list leaves the lists already emitted unchanged.
     */
    val conversations = mutableListOf<ConversationActive>()

    data class MyChatUiState(
        val loading: Boolean = false,
        val conversationList: List<ConversationActive> = listOf(),
        val professionalList: List<ProfessionalCategory> = listOf(),
        val notifyError: Boolean = false,
    )

    /**
     * Runs on the IO dispatcher and ignores case. Conversations are copied unchanged, and an empty
     * query restores every category.
     */
    suspend fun filterProfessionals(query: String) {
        uiStateFlow.value = withContext(Dispatchers.IO) {
            return@withContext MyChatUiState(
                conversationList = conversations.toList(),
                professionalList = if (query.isNotEmpty()) {
                    professionalCategories.filter { professional ->
                        professional.name.contains(
                            query,
                            true
                        )
                    }
                } else {
                    professionalCategories.toList()
                }
            )
        }
    }

    private suspend fun getConversationsActive(): Boolean {
        val result = conversationActiveRepository.getConversationsActive(true)
        // The list is cleared before the result is checked, so a failed call leaves it empty and
        // returns false.
        conversations.clear()
        if (result is Result.Success) {
            conversations.addAll(result.data.filter { it.lastMessage.isNotEmpty() })
        }
        return conversations.isNotEmpty()
    }

    private suspend fun getProfessionalCategories(): Boolean {
        val result = chatRepository.getProfessionalCategories()
        // Same clear-then-fill rule as for conversations. A failure empties the categories.
        professionalCategories.clear()
        if (result is Result.Success) {
            professionalCategories.addAll(result.data)
        }
        return professionalCategories.isNotEmpty()
    }

    suspend fun initData() {
        // If either load throws, this scope cancels the other one and rethrows.
        coroutineScope {
            val conversationAsync = async { getConversationsActive() }
            val professionalAsync = async { getProfessionalCategories() }
            // The error state is shown only when neither source returned any data
            val hasConversations = conversationAsync.await()
            // For example, zero conversations with three categories still gives a populated state
            // that has an empty conversation list.
            if (professionalAsync.await() || hasConversations) {
                uiStateFlow.value = MyChatUiState(
                    conversationList = conversations.toList(),
                    professionalList = professionalCategories.toList()
                )
            } else {
                uiStateFlow.value = MyChatUiState(
                    notifyError = true
                )
            }
        }
    }

    suspend fun resume() {
        coroutineScope {
            val conversationAsync = async { getConversationsActive() }
            // An empty or failed reload emits nothing. The old state stays on screen even though
            // the conversations list is now empty, and the categories are reused as last loaded.
            if (conversationAsync.await()) {
                uiStateFlow.value = MyChatUiState(
                    conversationList = conversations.toList(),
                    professionalList = professionalCategories.toList()
                )
            }
        }
    }

    suspend fun updateConversationActiveWithNewMessage(idConversation: String) {
        val conversationUpdated: ConversationActive? = try {
            conversationActiveRepository.conversations.first { it.id == idConversation }.toConversationActive(
                currentUserId = conversationActiveRepository.loginRepository.getIdUser()
            )
        } catch (e: NoSuchElementException) {
            // An id missing from the repository cache ends the update with no change.
            null
        }

        conversationUpdated?.let { conversationUpdatedNotNull ->
            conversations.firstOrNull {
                it.idConversation == conversationUpdatedNotNull.idConversation
            }?.apply {
                lastMessage = conversationUpdatedNotNull.lastMessage
                isNewMessage = conversationUpdatedNotNull.isNewMessage
                date = conversationUpdatedNotNull.date
            }
        }
    }
}
