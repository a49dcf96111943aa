/*
 * Same flow as HideVideoCallJoinRoomLambda, but for MyChatFragment. The String argument is
 * ignored, the visible call card slides out and hides, and the room is cancelled through
 * CancelVideoCallCoroutine.
 */
package app.args

import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.chat.viewmodel.CancelVideoCallCoroutine
import app.chat.viewmodel.LegacyVideoCallIncomingViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch

internal class MyChatHideVideoCallJoinRoomLambda(
    private val fragment: MyChatFragment,
    private val room: RoomActive
) : Function1<String, Unit> {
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

        (fragment.navViewModel.value as LegacyVideoCallIncomingViewModel).viewModelScope.launch {
            // The view model is read from navViewModel twice, once for the scope and once for the
            // coroutine, and each read is cast to LegacyVideoCallIncomingViewModel; a value of any
            // other type throws ClassCastException.
            CancelVideoCallCoroutine(
                fragment.navViewModel.value as LegacyVideoCallIncomingViewModel,
                room.idRoom
            )()
        }
    }
}
