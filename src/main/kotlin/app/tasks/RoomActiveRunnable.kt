/*
 * Fills and shows the conversation fragment's call card for one active room. fragment.binding is
 * read when run executes, not when the runnable is built. The config carries the caller's name,
 * photo and room id, plus lambdas that join the room or hide the card.
 */
package app.tasks

import android.view.View
import android.view.animation.AnimationUtils
import app.args.HideVideoCallJoinRoomLambda
import app.args.JoinRoomLambda
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.components.VideoCallComponent
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

/**
 * Shows the conversation's incoming call card for [room] (RoomObserver posts it with [kind] 7): the
 * caller, and the card's accept and decline actions. The card slides in only when it was hidden, so
 * a repeated call only refreshes it.
 */
class RoomActiveRunnable(
    val kind: Int,
    private val fragment: ConversationFragment,
    private val room: RoomActive,
) : Runnable {

    override fun run() {
        val binding = fragment.binding
        // A fresh config is set on every run, so a repeated call replaces the name, photo and both
        // lambdas.
        binding.videoCallComponent.setConfigComponent(
            VideoCallComponent.VideoCallComponentConfig(
                room.completeName, room.urlPhoto, room.idRoom,
                JoinRoomLambda(fragment, room), HideVideoCallJoinRoomLambda(fragment, room)
            )
        )
        val card = binding.cardVideocallComponent
        // Only GONE counts as hidden; a card that is VISIBLE or INVISIBLE is left as it is.
        if (card.visibility == View.GONE) {
            card.startAnimation(AnimationUtils.loadAnimation(card.context, R.anim.anim_top_up))
            card.visibility = View.VISIBLE
        }
    }
}
