/*
 * Backs a screen for starting a chat with a professional. It keeps a copy of the given
 * professionals and passes search text and chosen professionals to job classes that receive this
 * view model. Creating a new chat is handled here, off the main thread. Results go out through
 * three SingleLiveEvent fields that observers read.
 */
package chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import app.repository.ConversationActiveRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.chat.auth.UsersMember
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfessionalForNewChatViewModel(
    listProfessionals: List<ProfessionalForNewChat>,
    val settingsRepository: SettingsRepository,
    val conversationActiveRepository: ConversationActiveRepository
): ViewModel() {

    val professionalsResult = SingleLiveEvent<List<ProfessionalForNewChat>>()
    val conversationActiveResult = SingleLiveEvent<Pair<Boolean, ConversationActive?>>()
    val conversationStateResult = SingleLiveEvent<Pair<Boolean,ConversationActive?>>()

    /**
     * ArrayList copies the given list into a separate mutable list, so changes here leave the
     * caller's list untouched.
     */
    val professionals = ArrayList(listProfessionals)

    /** The club's colour, which tints the list's progress bar and icons. */
    fun getColor(): Int = settingsRepository.customAppRepository.getPrimaryColorInt()

    /** The search header's text: the professionals whose name or category holds it (SearchProfessionalsJob). */
    fun searchProfessionals(query: String?) = SearchProfessionalsJob(query, this).run()

    /** A professional chosen: the member's conversation with them, if any (ConversationSearchWithStaffJob). */
    fun searchConversationWithStaff(idPerson: Int) {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { ConversationSearchWithStaffJob(this@ProfessionalForNewChatViewModel, idPerson).run() }
    }

    fun newConversationWithStaff(idPerson: Int, idGym: Int) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher; the result is then assigned back on
            // the scope's own dispatcher.
            val result = withContext(Dispatchers.IO) {
                conversationActiveRepository.createNewChat(
                    otherMember = UsersMember(
                        idUser = idPerson,
                        idCenter = idGym
                    )
                )
            }
            // A failure posts false with null, so observers must check the flag before reading the
            // conversation.
            when (result) {
                is Result.Success -> conversationStateResult.value = true to result.data
                is Result.Failure -> conversationStateResult.value = false to null
            }
        }
    }
}
