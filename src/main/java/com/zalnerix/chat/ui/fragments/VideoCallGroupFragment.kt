package com.zalnerix.chat.ui.fragments

import app.ui.common.ParticipantsVideoAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.args.VideoCallGroupFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.proyecto.sportclub.custom.R
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import chat.databinding.MultiVideoCallBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.viewmodel.VideoCallGroupViewModel

class VideoCallGroupFragment : Fragment() {

  private lateinit var binding: MultiVideoCallBaseBinding
  private val viewModel: VideoCallGroupViewModel by viewModel()
  private var adapter: ParticipantsVideoAdapter? = null
  private val navArgs: VideoCallGroupFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = MultiVideoCallBaseBinding.inflate(inflater)
    // The progress indicator takes the theme's primary colour, the same colour used to tint the
    // call buttons.
    binding.progress = viewModel.settings.theme.primaryColor()
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Audio routing starts in onCreate, once per fragment instance, not each time the view is
    // recreated.
    viewModel.startAudioRouting()
  }

  override fun onDestroyView() {
    // Leaving the screen always ends the call, whatever the reason the view is torn down.
    viewModel.disconnect()
    with(viewModel) {
      uiEvents.removeObserver(connectionObserver)
      layoutEvents.removeObserver(participantsObserver)
      speakerEvents.removeObserver(videoStateObserver)
      videoPreviewEvents.removeObserver(errorObserver)
    }
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // The local camera is released while the fragment is paused and published again in onResume.
    viewModel.releaseLocalVideo()
  }

  override fun onResume() {
    super.onResume()
    viewModel.publishLocalVideo(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are bound to viewLifecycleOwner, so they stop receiving events once the view is
    // destroyed even without the explicit removal.
    viewModel.uiEvents.observe(viewLifecycleOwner, connectionObserver)
    viewModel.layoutEvents.observe(viewLifecycleOwner, participantsObserver)
    viewModel.speakerEvents.observe(viewLifecycleOwner, videoStateObserver)
    viewModel.videoPreviewEvents.observe(viewLifecycleOwner, errorObserver)
    binding.muteCameraButton.imageTintList =
      ColorStateList.valueOf(viewModel.settings.theme.primaryColor())
    binding.muteAudioButton.imageTintList =
      ColorStateList.valueOf(viewModel.settings.theme.primaryColor())
    binding.hangButton.imageTintList =
      ColorStateList.valueOf(viewModel.settings.theme.primaryColor())
    binding.muteAudioButton.setOnClickListener {
      viewModel.toggleAudio()
    }
    binding.muteCameraButton.setOnClickListener {
      viewModel.disableLocalVideo()
    }
    binding.hangButton.setOnClickListener {
      viewModel.disconnect()
    }
    // Connecting comes after the observers are registered, so connection, layout and error events
    // are delivered to this view.
    viewModel.connect(requireContext(), navArgs.roomToken)
  }

  /**
   * True shows the video-off icon, so the button offers the opposite of the current state.
   */
  private val videoStateObserver =
    Observer<Boolean> { published: Boolean ->
      if (published) binding.muteCameraButton.setImageResource(R.drawable.ic_video_off)
      else binding.muteCameraButton.setImageResource(R.drawable.ic_video_on)
    }
  private val participantsObserver =
    Observer<UiParticipantsState> { uiState: UiParticipantsState ->
      removeParticipantSinks(uiState.peers.toList())
      clearParticipantList()
      // With more than two peers, only the first two get a slot, the same as with exactly two;
      // with none, every slot stays empty.
      when (uiState.peers.size) {
        0 -> {}
        1 -> {
          addParticipantSinks(listOf(uiState.peers.first()))
        }
        2 -> {
          addParticipantSinks(uiState.peers.subList(0, 2))
        }
        else -> {
          addParticipantSinks(uiState.peers.subList(0, 2))
        }
      }
    }
  private val connectionObserver =
    Observer<VideoComponentUI2> {
        uiState: VideoComponentUI2 ->
      when (uiState) {
        is VideoComponentUI2.FinishConnection -> activity?.finish()
        is VideoComponentUI2.Loading -> binding.progress100.isVisible = uiState.showLoading
        is VideoComponentUI2.ErrorConnection -> {}
      }
    }
  private val errorObserver =
    Observer<String> { message: String ->
      Snackbar.make(binding.progress100, message, Snackbar.LENGTH_LONG).show()
    }

  // The first three participants are shown in the three fixed remote video slots.
  fun addParticipantSinks(participants: List<RemoteParticipant>) {
    // The list position picks the slot: 0, 1 and 2 map to the three remote video views, and any
    // later position is ignored.
    for (entry: IndexedValue<RemoteParticipant> in participants.withIndex()) {
      val value: RemoteParticipant = entry.value
      when (entry.index) {
        0 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            value.remoteVideoTracks.firstOrNull()
          // A participant with no video publication, or whose track is not yet subscribed (null
          // track), is skipped, and that slot stays blank.
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.addSink(binding.threeRemoteOneVideo)
          }
        }
        1 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            value.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.addSink(binding.threeRemoteTwoVideo)
          }
        }
        2 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            value.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.addSink(binding.threeRemoteThreeVideo)
          }
          // The third card is made visible only when a participant occupies position 2, and hidden
          // again in removeParticipantSinks.
          binding.cardRemoteThree.visibility = View.VISIBLE
        }
        else -> Unit
      }
    }
  }

  fun removeParticipantSinks(participants: List<RemoteParticipant>) {
    for (entry: IndexedValue<RemoteParticipant> in participants.withIndex()) {
      val value: RemoteParticipant = entry.value
      when (entry.index) {
        0 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            value.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.removeSink(binding.threeRemoteOneVideo)
          }
        }
        1 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            value.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.removeSink(binding.threeRemoteTwoVideo)
          }
        }
        2 -> {
          val videoPublication: RemoteVideoTrackPublication? =
            value.remoteVideoTracks.firstOrNull()
          videoPublication?.let {
            videoPublication.remoteVideoTrack?.removeSink(binding.threeRemoteThreeVideo)
          }
          binding.cardRemoteThree.visibility = View.GONE
        }
        else -> Unit
      }
    }
  }

  /**
   * Dropping both the adapter and the layout manager detaches the recycler's contents until a new
   * adapter is set.
   */
  fun clearParticipantList() {
    adapter = null
    binding.otherParticipantsRecycler.adapter = null
    binding.otherParticipantsRecycler.layoutManager = null
    binding.otherParticipantsRecycler.visibility = View.GONE
  }
}
