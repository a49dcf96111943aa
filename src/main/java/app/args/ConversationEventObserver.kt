/*
 * Observes conversation events for a ConversationFragment, and eventType decides how each value is
 * read. A nonzero type reads a room id and video token pair: it slides the incoming-call card out,
 * then either shows an error toast or navigates to the video call. Type 0 reads a new Message,
 * appends it to the adapter with the next order number, and then scrolls to it or shows the scroll
 * button.
 */
package app.args

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.Message

internal class ConversationEventObserver(
    private val fragment: ConversationFragment,
    private val eventType: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when {
            // Any nonzero eventType takes this branch; a value that is not a Pair throws
            // ClassCastException.
            eventType != 0 ->
                fragment.run {
                    val pairVideoCall = value as Pair<String, String?>
                    val idRoom = pairVideoCall.first
                    val tokenVideo = pairVideoCall.second

                    binding.run {
                        // The card animates out only while it is visible, so a repeated event does
                        // not replay the animation.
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

                    // A null or blank token shows only the toast and skips navigation.
                    if (tokenVideo.isNullOrBlank()) {
                        Toast.makeText(
                            requireContext(),
                            R.string.txt_generic_error_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        navController.run {
                            // Navigation happens only when the current destination defines the
                            // video call action; otherwise the event is dropped without notice.
                            currentDestination?.takeIf { dest ->
                                dest.getAction(R.id.action_to_video_call_activity) != null
                            }?.let {
                                navigate(R.id.action_to_video_call_activity, Bundle().also { bundle ->
                                    bundle.putBoolean("isOneToOne", true)
                                    bundle.putString("roomToken", tokenVideo)
                                    bundle.putString("roomId", idRoom)
                                })
                            }
                        }
                    }
                }

            else ->
                fragment.run {
                    val message = value as Message
                    val firstVisiblePosition =
                        (binding.messagesList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    adapter?.run {
                        // The new message follows the last one; an empty list starts at 0
                        var order = 0L
                        try {
                            // last() throws on an empty list, and the empty catch leaves order at
                            // 0; when the last order is 7, the new message gets 8.
                            order = messages.last().order + 1L
                        } catch (e: Exception) {
                        }
                        message.order = order
                        messages.add(message)
                        notifyDataSetChanged()

                        // The scroll button appears when the first visible position is before
                        // the new last item.
                        if (firstVisiblePosition < itemCount - 1) {
                            binding.scrollButton.isVisible = true
                        }

                        // A message whose author is not the opponent always scrolls to the end
                        // after a 200 ms delay on the main thread. An opponent's message scrolls
                        // only when the first visible position is within 5 of the end, and then it
                        // also hides the scroll button. For example, with 20 items that means
                        // position 15 or later.
                        if (args.conversation.idOpponent != message.idAuthor) {
                            Handler(Looper.getMainLooper())
                                .postDelayed({ binding.messagesList.scrollToPosition(itemCount - 1) }, 200)
                        } else if (firstVisiblePosition >= itemCount - 5) {
                            binding.messagesList.scrollToPosition(itemCount - 1)
                            binding.scrollButton.isVisible = false
                        }
                    }
                }
        }
    }
}
