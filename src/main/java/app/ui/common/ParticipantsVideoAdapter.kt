/*
 * Shows remote video-call participants in a RecyclerView, one tile each, from a copy of the list
 * given at construction. Binding attaches the participant's first video track to the tile's video
 * view when that track is subscribed. Recycling removes that track's sink from the view, using the
 * participant stored on the holder.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.twilio.video.RemoteParticipant
import chat.databinding.LayoutVideoViewParticipantBinding

class ParticipantsVideoAdapter(
    listParticipantsInit: List<RemoteParticipant>,
    private val tintColor: Int,
    private val scaleType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listParticipants: ArrayList<RemoteParticipant> = arrayListOf()

    init {
        listParticipants.addAll(listParticipantsInit)
    }

    override fun getItemCount(): Int {
        return listParticipants.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: LayoutVideoViewParticipantBinding = LayoutVideoViewParticipantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // tintColor goes into the binding's background color and scaleType into its text color.
        binding.setBackgroundColor(tintColor)
        binding.setTextColor(scaleType)

        return ParticipantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ParticipantViewHolder
        val remoteParticipant = listParticipants[position]
        holder.participant = remoteParticipant

        val tracks = remoteParticipant.remoteVideoTracks

        // Only the first video publication is used. With no publication nothing here changes, so
        // the tile keeps whatever visibility an earlier bind left.
        tracks.firstOrNull()?.let { publication ->
            with (holder.binding) {
                if (publication.isTrackSubscribed) {
                    rootCard.visibility = View.GONE
                    publication.remoteVideoTrack?.addSink(videoView)
                    videoView.visibility = View.VISIBLE
                } else {
                    videoView.visibility = View.GONE
                    rootCard.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Detaches the video view from the first track, so a reused tile stops receiving this
     * participant's frames.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ParticipantViewHolder
        val participant = holder.participant
        participant?.remoteVideoTracks?.let {
            it.firstOrNull()?.remoteVideoTrack?.removeSink(holder.binding.videoView)
        }
    }
}
