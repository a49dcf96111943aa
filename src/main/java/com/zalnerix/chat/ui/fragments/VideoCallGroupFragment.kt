/*
 * Runs a group video call screen: the fragment hands connection, audio routing and local camera
 * work to a view model and draws what four of its event streams report. onCreate starts audio
 * routing. onViewCreated registers the observers, tints and wires the three buttons, then connects
 * with the room token from the navigation arguments, while onResume and onPause publish and
 * release the local camera. Participant changes detach video sinks from fixed slots by position,
 * then reattach up to three peers or switch to a horizontal list adapter. onDestroyView
 * disconnects and unregisters the four observers.
 */
package com.zalnerix.chat.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.VideoCallGroupCloseAction
import app.args.VideoCallGroupFragmentArgs
import app.dialogs.ConfirmationSingleButtonDialog
import app.dialogs.DialogConfirmationDataSingleButton
import app.ui.common.ParticipantsVideoAdapter
import com.proyecto.sportclub.custom.R
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import chat.databinding.MultiVideoCallBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.viewmodel.VideoCallGroupViewModel

class VideoCallGroupFragment : Fragment() {

  /**
   * Set in onCreateView; because the property is lateinit, reading it before then throws.
   */
  lateinit var binding: MultiVideoCallBaseBinding
  val viewModel: VideoCallGroupViewModel by viewModel()
  /**
   * The adapter now on the horizontal recycler; it is replaced when peers are listed there and set
   * back to null by clearParticipantList.
   */
  private var adapter: RecyclerView.Adapter<*>? = null
  /**
   * Supplies roomToken, read once when onViewCreated connects.
   */
  private val navArgs: VideoCallGroupFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = MultiVideoCallBaseBinding.inflate(inflater)
    // Passes the primary colour to the layout through its progress binding variable.
    binding.progress = viewModel.settings.customAppRepository.getPrimaryColorInt()
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Audio routing starts once per fragment instance, before any view exists or the room is
    // joined.
    viewModel.startAudioRouting()
  }

  override fun onDestroyView() {
    // The room is left whenever the view goes away; the observers registered in onViewCreated are
    // then taken off their streams.
    viewModel.disconnect()
    with(viewModel) {
      uiEvents.removeObserver(connectionObserver)
      layoutEvents.removeObserver(layoutObserver)
      speakerEvents.removeObserver(speakerObserver)
      videoPreviewEvents.removeObserver(previewObserver)
    }
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // The camera track is released each time the screen leaves the foreground and published again
    // in onResume, so it is sent only while the fragment is resumed.
    viewModel.releaseLocalVideo()
  }

  override fun onResume() {
    super.onResume()
    // onResume follows onViewCreated, so the first publish comes after connect has been called.
    viewModel.publishLocalVideo(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are tied to viewLifecycleOwner, not the fragment, because each of them writes into
    // binding, which belongs to the current view.
    viewModel.uiEvents.observe(viewLifecycleOwner, connectionObserver)
    viewModel.layoutEvents.observe(viewLifecycleOwner, layoutObserver)
    viewModel.speakerEvents.observe(viewLifecycleOwner, speakerObserver)
    viewModel.videoPreviewEvents.observe(viewLifecycleOwner, previewObserver)
    // All three buttons start in the primary colour; the camera and audio buttons are retinted
    // later by toggleTint.
    binding.muteCameraButton.imageTintList =
      ColorStateList.valueOf(viewModel.settings.customAppRepository.getPrimaryColorInt())
    binding.muteAudioButton.imageTintList =
      ColorStateList.valueOf(viewModel.settings.customAppRepository.getPrimaryColorInt())
    binding.hangButton.imageTintList =
      ColorStateList.valueOf(viewModel.settings.customAppRepository.getPrimaryColorInt())
    binding.muteAudioButton.setOnClickListener {
      viewModel.toggleAudio()
    }
    binding.muteCameraButton.setOnClickListener {
      viewModel.toggleVideo()
    }
    binding.hangButton.setOnClickListener {
      // The room is left before the activity finishes; onDestroyView also calls disconnect as the
      // view is torn down.
      viewModel.disconnect()
      activity?.finish()
    }
    // Connecting comes last, once observers and buttons are in place.
    viewModel.connect(requireContext(), navArgs.roomToken)
  }

  /**
   * The speaker's video takes the main view, moved from the previous speaker's track; with no
   * speaker, the waiting overlay shows instead.
   */
  private val speakerObserver =
    Observer<VideoCallGroupViewModel.SpeakerEvent?> { event ->
      when (event) {
        is VideoCallGroupViewModel.SpeakerEvent.DominantSpeakerChanged -> {
          // The previous speaker's first track stops feeding the main view before the new one is
          // attached, so the view is not fed by both.
          event.previousSpeaker?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack
            ?.removeSink(binding.principalVideoView)
          val newSpeaker = event.newSpeaker
          newSpeaker?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack
            ?.addSink(binding.principalVideoView)
          // A null newSpeaker shows the waiting overlay; any speaker hides it.
          binding.frameWaitParticipants.isVisible = newSpeaker == null
        }
        is VideoCallGroupViewModel.SpeakerEvent.DominantSpeakerRemoved -> {
          // A track that is already gone cannot crash the observer.
          try {
            event.speaker?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack
              ?.removeSink(binding.principalVideoView)
          } catch (ex: Exception) {
          }
        }
        else -> {}
      }
    }
  /** The layout follows the participants; a state other than the three leaves the views as they are. */
  private val layoutObserver =
    Observer<VideoCallGroupViewModel.LayoutChange?> { layoutChange ->
      when (layoutChange?.state) {
        // EMPTY leaves the recycler and cardOnlyLocal as they were and only swaps the participant
        // area for the waiting overlay.
        VideoCallGroupViewModel.LayoutState.EMPTY -> with(binding) {
          contentThreeParticipants.visibility = View.GONE
          frameWaitParticipants.visibility = View.VISIBLE
        }
        // Only the local card shows, so the remote list is cleared first.
        VideoCallGroupViewModel.LayoutState.LOCAL_PARTICIPANT -> {
          clearParticipantList()
          with(binding) {
            localAndRemoteThreeLayout.visibility = View.GONE
            frameWaitParticipants.visibility = View.GONE
            contentThreeParticipants.visibility = View.VISIBLE
            cardOnlyLocal.visibility = View.VISIBLE
          }
        }
        VideoCallGroupViewModel.LayoutState.THREE_PARTICIPANT -> {
          clearParticipantList()
          with(binding) {
            frameWaitParticipants.visibility = View.GONE
            cardOnlyLocal.visibility = View.GONE
            contentThreeParticipants.visibility = View.VISIBLE
            localAndRemoteThreeLayout.visibility = View.VISIBLE
          }
        }
        else -> {}
      }
    }
  /**
   * Handles connection results, mute toggles and participant list changes; a null event does
   * nothing.
   */
  private val connectionObserver =
    Observer<VideoCallGroupViewModel.UiEvent?> { uiEvent ->
      when (uiEvent) {
        is VideoCallGroupViewModel.UiEvent.Connected -> binding.frameLoading.isVisible = false
        is VideoCallGroupViewModel.UiEvent.ConnectFailed -> {
          binding.frameLoading.isVisible = false
          // Confirming closes the whole call screen.
          ConfirmationSingleButtonDialog().apply {
            // The dialog gets the primary colour and a close action holding this fragment; the tag
            // names it in childFragmentManager.
            data = DialogConfirmationDataSingleButton(
              this@VideoCallGroupFragment.getString(R.string.txt_ops),
              this@VideoCallGroupFragment.getString(R.string.txt_call_finalized),
              this@VideoCallGroupFragment.getString(R.string.btn_txt_accept),
              VideoCallGroupCloseAction(this@VideoCallGroupFragment),
              viewModel.settings.customAppRepository.getPrimaryColorInt()
            )
          }.show(childFragmentManager, "ERROR_ROOM_CONNECTION")
        }
        is VideoCallGroupViewModel.UiEvent.VideoToggled -> {
          // The icon shows what a tap would do: an enabled camera gets ic_video_off, a disabled
          // one ic_video_on with a light gray tint.
          binding.muteCameraButton.setImageResource(if (uiEvent.enabled) R.drawable.ic_video_off else R.drawable.ic_video_on)
          binding.muteCameraButton.imageTintList = toggleTint(uiEvent.enabled)
        }
        is VideoCallGroupViewModel.UiEvent.AudioToggled -> {
          // Same pattern as the camera: enabled audio shows ic_audio in the primary colour, muted
          // shows ic_audio_content in light gray.
          binding.muteAudioButton.setImageResource(if (uiEvent.enabled) R.drawable.ic_audio else R.drawable.ic_audio_content)
          binding.muteAudioButton.imageTintList = toggleTint(uiEvent.enabled)
        }
        is VideoCallGroupViewModel.UiEvent.ParticipantsChanged -> {
          // Sinks come off the previous list by slot position before the recycler is emptied; a
          // null list removes nothing.
          removeParticipantSinks(uiEvent.participants.orEmpty())
          clearParticipantList()
          // Up to two peers take the first slots, and three in the grid of four the third too;
          // three or more in the default layout are all shown in a horizontal list.
          val peers = uiEvent.newParticipants
          // Worked cases: 3 peers in GRID_OF_FOUR_PARTICIPANT fill all three slots; 4 peers in
          // that layout fall to the last branch and only the first two show; 1 peer in any layout
          // fills slot one.
          when {
            peers.size == 3 && uiEvent.currentView == VideoCallGroupViewModel.VideoLayout.GRID_OF_FOUR_PARTICIPANT ->
              addParticipantSinks(peers)
            peers.size >= 3 && uiEvent.currentView == VideoCallGroupViewModel.VideoLayout.TWO_OR_MORE_THAN_FOUR -> {
              // In the list case the third slot is hidden and no fixed slot gets a new sink; every
              // peer goes to the adapter.
              binding.threeRemoteThreeVideo.isVisible = false
              // A new layout manager is needed because clearParticipantList has just set it to
              // null.
              binding.otherParticipantsRecycler.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
              adapter = ParticipantsVideoAdapter(
                peers,
                viewModel.settings.customAppRepository.getPrimaryColorInt(),
                viewModel.settings.customAppRepository.getButtonTextColorInt()
              )
              binding.otherParticipantsRecycler.adapter = adapter
              binding.otherParticipantsRecycler.isVisible = true
            }
            else -> addParticipantSinks(peers.take(2))
          }
          // The waiting overlay shows only when the new list is empty.
          binding.frameWaitParticipants.isVisible = peers.isEmpty()
        }
        null -> {}
      }
    }
  /** An enabled track's button keeps the primary colour; a disabled one turns light gray. */
  private fun toggleTint(enabled: Boolean) = ColorStateList.valueOf(
    if (enabled) viewModel.settings.customAppRepository.getPrimaryColorInt()
    else ContextCompat.getColor(requireContext(), R.color.text_light_gray)
  )

  /** The local camera's preview, mirrored so the member sees themself as in a mirror. */
  private val previewObserver =
    Observer<VideoCallGroupViewModel.VideoPreviewState?> { state ->
      state?.localVideoTrack?.let {
        // Mirroring is set before the sink is added; a null state or a state without a track
        // changes nothing.
        binding.localVideoView.mirror = true
        it.addSink(binding.localVideoView)
      }
    }

  // The first three participants are shown in the three fixed remote video slots.
  fun addParticipantSinks(participants: List<RemoteParticipant>) {
    // The index picks the view: 0 goes to threeRemoteOneVideo, 1 to threeRemoteTwoVideo, 2 to
    // threeRemoteThreeVideo, and later entries are skipped.
    for (entry: IndexedValue<RemoteParticipant> in participants.withIndex()) {
      val participant: RemoteParticipant = entry.value
      when (entry.index) {
        0 -> {
          // A participant with no video publication, or whose track is not there yet, leaves its
          // slot without a sink.
          val videoPublication: RemoteVideoTrackPublication? =
            participant.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.addSink(binding.threeRemoteOneVideo)
          }
        }
        1 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            participant.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.addSink(binding.threeRemoteTwoVideo)
          }
        }
        2 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            participant.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.addSink(binding.threeRemoteThreeVideo)
          }
          // Only the third slot's card is shown here, even when that participant has no track; the
          // first two slots keep whatever visibility the layout gives them.
          binding.cardRemoteThree.visibility = View.VISIBLE
          binding.threeRemoteThreeVideo.isVisible = true
        }
        else -> Unit
      }
    }
  }

  /**
   * Undoes addParticipantSinks by position: entry i's first track is detached from slot i's view,
   * so the list must keep the order it had when the sinks were added, or the track at a position
   * will not be the one attached there.
   */
  fun removeParticipantSinks(participants: List<RemoteParticipant>) {
    for (entry: IndexedValue<RemoteParticipant> in participants.withIndex()) {
      val participant: RemoteParticipant = entry.value
      when (entry.index) {
        0 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            participant.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.removeSink(binding.threeRemoteOneVideo)
          }
        }
        1 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            participant.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.removeSink(binding.threeRemoteTwoVideo)
          }
        }
        2 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            participant.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.removeSink(binding.threeRemoteThreeVideo)
          }
          // The card is hidden, but threeRemoteThreeVideo keeps its own visibility;
          // addParticipantSinks sets both again.
          binding.cardRemoteThree.visibility = View.GONE
        }
        else -> Unit
      }
    }
  }

  /**
   * Detaches the horizontal list entirely; ParticipantsChanged and the LOCAL_PARTICIPANT and
   * THREE_PARTICIPANT layouts call this before showing their views.
   */
  fun clearParticipantList() {
    adapter = null
    binding.otherParticipantsRecycler.adapter = null
    // The layout manager is dropped too, so the list must be given a new one before an adapter is
    // attached again.
    binding.otherParticipantsRecycler.layoutManager = null
    binding.otherParticipantsRecycler.visibility = View.GONE
  }
}
