package chat.viewmodel

import androidx.lifecycle.MutableLiveData
import apiresult.Result
import com.zalnerix.common.entities.api.chat.auth.UsersMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.ConversationActiveRepository

/**
 * Publishes the outcome of creating a chat as a pair: true with the returned data, or false with
 * null.
 */
class ProfessionalForNewChaViewModel(
    private val conversationActiveRepository: ConversationActiveRepository,
    private val conversationStateResult: MutableLiveData<Pair<Boolean, Any?>>
) {

    suspend fun newConversationWithStaff(idPerson: Int, idGym: Int) {
        // The network call runs on the IO dispatcher, while the LiveData value is set on the
        // caller's context, since setValue must run on the main thread.
        val result = withContext(Dispatchers.IO) {
            conversationActiveRepository.createNewChat(
                usersMember = UsersMember(
                    idCustomer = idPerson,
                    idGymHeadquarter = idGym
                )
            )
        }
        when (result) {
            is Result.Success -> conversationStateResult.value = true to result.data
            is Result.Failure -> conversationStateResult.value = false to null
        }
    }
}
