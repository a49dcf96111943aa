package chat.viewmodel

import androidx.lifecycle.ViewModel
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
    private val settingsRepository: SettingsRepository,
    private val chatPreferences: ChatPreferences,
    private val chatRepository: ChatRepository,
    private val conversationActiveRepository: ConversationActiveRepository,
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository
) : ViewModel() {

    /**
     * Mutable backing state; collectors write it directly while the UI observes the read-only
     * uiState.
     */
    val uiStateFlow = MutableStateFlow(MyChatUiState())
    val uiState = uiStateFlow.asStateFlow()

    /*SPECIAL ATTRIBUTES*/
    val professionalCategories = mutableListOf<ProfessionalCategory>()
    val conversations = mutableListOf<ConversationActive>()

    /**
     * Every field has a default, so MyChatUiState() is the empty, non-loading initial state.
     */
    data class MyChatUiState(
        val loading: Boolean = false,
        val conversationList: List<ConversationActive> = listOf(),
        val professionalList: List<ProfessionalCategory> = listOf(),
        val notifyError: Boolean = false,
    )
}
