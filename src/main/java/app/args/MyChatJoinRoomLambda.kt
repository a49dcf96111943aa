/*
 * Accepts the incoming video call for MyChatFragment by running AcceptVideoCallCoroutine for the
 * room in navViewModel's scope, cast to LegacyVideoCallIncomingViewModel. The String argument is
 * unused, and a navViewModel value of another type throws on the cast.
 */
package app.args

import androidx.lifecycle.viewModelScope
import app.chat.viewmodel.AcceptVideoCallCoroutine
import app.chat.viewmodel.LegacyVideoCallIncomingViewModel
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch

internal class MyChatJoinRoomLambda(
    private val fragment: MyChatFragment,
    private val room: RoomActive
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        (fragment.navViewModel.value as LegacyVideoCallIncomingViewModel).viewModelScope.launch {
            AcceptVideoCallCoroutine(
                fragment.navViewModel.value as LegacyVideoCallIncomingViewModel,
                room.idRoom
            )()
        }
    }
}
