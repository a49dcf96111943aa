/*
 * Holds one participant tile's binding and the RemoteParticipant last bound to it, so recycling
 * can detach its video.
 */
package app.ui.common

import androidx.recyclerview.widget.RecyclerView
import com.twilio.video.RemoteParticipant
import chat.databinding.LayoutVideoViewParticipantBinding

class ParticipantViewHolder(
    val binding: LayoutVideoViewParticipantBinding
) : RecyclerView.ViewHolder(binding.root) {
    var participant: RemoteParticipant? = null
}
