/*
 * Accepts the incoming video call for the given room by running an AcceptVideoCallCoroutine in the
 * incoming-call view model's scope; the String argument is not used.
 */
package app.args

import androidx.lifecycle.viewModelScope
import app.chat.viewmodel.AcceptVideoCallCoroutine
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch

internal class JoinRoomLambda(private val fragment: ConversationFragment, private val room: RoomActive) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.getIncomingCallViewModel().viewModelScope.launch {
            AcceptVideoCallCoroutine(
                fragment.getIncomingCallViewModel(),
                room.idRoom
            )()
        }
    }
}
