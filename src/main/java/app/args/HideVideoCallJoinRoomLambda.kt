/*
 * Cancels an incoming video call from the conversation screen. The String argument is ignored, the
 * call card slides out if it is shown, and the room is cancelled by a CancelVideoCallCoroutine
 * launched in the incoming-call view model's scope.
 */
package app.args

import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.chat.viewmodel.CancelVideoCallCoroutine
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch

internal class HideVideoCallJoinRoomLambda(private val fragment: ConversationFragment, private val room: RoomActive) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.binding.run {
            cardVideocallComponent
                .takeIf { it.isVisible }
                ?.run {
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.anim_top_down
                        )
                    )
                    isGone = true
                }
        }

        // Launching in viewModelScope ties the cancel request to the view model's lifetime, not to
        // the fragment's view.
        fragment.getIncomingCallViewModel().viewModelScope.launch {
            CancelVideoCallCoroutine(
                fragment.getIncomingCallViewModel(),
                room.idRoom
            )()
        }
    }
}
