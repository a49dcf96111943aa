/*
 * Holds one incoming message row's binding, time zone and tint, and turns a request to present its
 * file into a call on the adapter's token listener.
 */
package holders

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ConversationAdapter
import chat.databinding.InputMessageBinding
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.Message

/** A message of the other person in a conversation (ConversationAdapter binds it). */
class InputMessageViewHolder(
    val binding: InputMessageBinding,
    val timeZone: TimeZoneData,
    private val listener: ConversationAdapter.NextTokenListener,
    val tintColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    /** Asks for the address of the message's file, to show it. */
    fun presentFile(message: Message) {
        // Only the first media item's id is passed on, and a message without media makes no call.
        message.media.firstOrNull()?.let { listener.onNextToken(it.id) }
    }
}
