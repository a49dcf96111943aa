package chat.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.ConversationActiveRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

class ProfessionalForNewChatViewModel(
    listProfessionals: List<ProfessionalForNewChat>,
    val settingsRepository: SettingsRepository,
    val conversationActiveRepository: ConversationActiveRepository
): ViewModel() {

    val professionalsResult = SingleLiveEvent<List<ProfessionalForNewChat>>()
    /**
     * The Boolean is true when the lookup succeeded or found no conversation, false on any other
     * failure.
     */
    val conversationActiveResult = SingleLiveEvent<Pair<Boolean, ConversationActive?>>()
    val conversationStateResult = SingleLiveEvent<Pair<Boolean,ConversationActive?>>()

    /**
     * Copied into a new ArrayList so the search jobs filter a list owned by this ViewModel.
     */
    val professionals = ArrayList(listProfessionals)
}
