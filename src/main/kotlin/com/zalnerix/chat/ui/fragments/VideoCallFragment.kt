/*
 * Runs a one-to-one call. onViewCreated builds TwilioVideoController over the two video views with
 * this fragment as its listener, starts audio routing, wires the buttons, and then connects with
 * the room token from the navigation arguments. The local camera is published in onResume and
 * released in onPause, so it is held only while the screen is in front; onDestroyView disconnects.
 * The controller's callbacks hide the loading overlay and swap the button icons, and a failure
 * finishes the activity.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.args.VideoCallGroupFragmentArgs
import app.videocall.TwilioVideoController
import app.videocall.VideoCallListener
import chat.databinding.VideoCallBaseBinding
import com.proyecto.sportclub.custom.R

/**
 * The one-to-one video call of VideoCallActivity: the other person in the large view, the member's
 * own camera in the small one, and the camera, microphone and hang-up buttons. The call runs through
 * TwilioVideoController, which reports back through VideoCallListener.
 */
class VideoCallFragment : Fragment(), VideoCallListener {

    lateinit var binding: VideoCallBaseBinding
    private lateinit var callManager: TwilioVideoController
    // The one-to-one call takes the same room arguments as the group call
    private val args: VideoCallGroupFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a container, so root layout params from XML aren't resolved against the
        // fragment's parent.
        binding = VideoCallBaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller gets the application context, so it holds no reference to the activity;
        // connect still takes the fragment's context.
        callManager = TwilioVideoController(
            requireContext().applicationContext,
            binding.primaryVideoView,
            binding.thumbnailVideoView,
            this
        )
        callManager.startAudioRouting()
        binding.muteAudioButton.setOnClickListener { callManager.toggleAudio() }
        binding.muteCameraButton.setOnClickListener { callManager.toggleVideo() }
        // Hanging up finishes the activity; the disconnect itself happens in onDestroyView as the
        // view is torn down.
        binding.hangButton.setOnClickListener { activity?.finish() }
        callManager.connect(requireContext(), args.roomToken)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so callManager is already set; each resume publishes the
        // camera again after onPause released it.
        callManager.publishLocalVideo(requireContext())
    }

    override fun onPause() {
        super.onPause()
        callManager.releaseLocalVideo()
    }

    /** Leaving the screen always ends the call. */
    override fun onDestroyView() {
        callManager.disconnect()
        super.onDestroyView()
    }

    override fun onConnected() {
        binding.frameLoading.isVisible = false
    }

    // True shows the off icon, so the button offers the opposite of the current state.
    override fun onAudioEnabledChanged(enabled: Boolean) {
        binding.muteAudioButton.setImageResource(if (enabled) R.drawable.ic_audio else R.drawable.ic_audio_content)
    }

    override fun onVideoEnabledChanged(enabled: Boolean) {
        binding.muteCameraButton.setImageResource(if (enabled) R.drawable.ic_video_off else R.drawable.ic_video_on)
    }

    /** A call that cannot connect, or that drops, closes the screen. */
    override fun onCallFailed() {
        activity?.finish()
    }
}
