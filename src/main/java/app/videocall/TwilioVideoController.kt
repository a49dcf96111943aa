/*
 * Runs a video call on the Twilio Video SDK and reports its state to a view listener. connect
 * activates audio, builds the local audio and front-camera video tracks, and joins the room with
 * this object as room listener. onConnected then stores the local participant and mirrors both
 * views. Once a participant has this object as its listener, its subscribed video is drawn in
 * remoteView. publishLocalVideo and releaseLocalVideo publish or unpublish only after onConnected
 * has set the local participant. disconnect stops audio, leaves the room and frees the local
 * tracks.
 */
package app.videocall

import android.content.Context
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoView
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import common.ExceptionReporter
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator

class TwilioVideoController(
    val appContext: Context,
    private val remoteView: VideoView,
    private val localView: VideoView,
    viewListener: VideoCallFragment,
) : VideoCallController,
    Room.Listener,
    RemoteParticipant.Listener {

    /**
     * Set by connect before the connection completes and used only by disconnect.
     */
    private var room: Room? = null
    /**
     * Null until onConnected, so publish and unpublish calls made before then are skipped.
     */
    private var localParticipant: LocalParticipant? = null
    var localAudioTrack: LocalAudioTrack? = null
    var localVideoTrack: LocalVideoTrack? = null
    /**
     * The fragment given to the constructor, used only through the VideoCallListener callbacks.
     */
    private val listener: VideoCallListener = viewListener

    /**
     * AudioSwitchFactory builds the switch on first access, which is connect's activate call,
     * startAudioRouting or disconnect's stop call, whichever comes first.
     */
    private val audioSwitch: AudioSwitch by lazy(AudioSwitchFactory(this))

    /**
     * Unpublishes only when connected, then frees the track and clears the field so the next
     * publishLocalVideo builds a new one.
     */
    override fun releaseLocalVideo() {
        localVideoTrack?.let { localParticipant?.unpublishTrack(it) }
        localVideoTrack?.release()
        localVideoTrack = null
    }

    override fun startAudioRouting() {
        // Route audio to the speakerphone when one is available
        audioSwitch.start { audioDevices, _ ->
            val currentDevice =
                audioDevices.firstOrNull { it is AudioDevice.Speakerphone }
            // When the device list has no speakerphone, firstOrNull yields null and that null is
            // passed to selectDevice.
            audioSwitch.selectDevice(currentDevice)
        }
    }

    /**
     * Does nothing when a track already exists, so connect and publishLocalVideo can both call it
     * without opening the camera twice.
     */
    private fun createLocalVideoTrack() {
        if (localVideoTrack == null) {
            // Uses the first front-facing camera; stays null if there is none
            localVideoTrack = when {
                // Camera2 is used when the device supports it; otherwise the Camera1 enumerator
                // and CameraCapturer are used.
                Camera2Capturer.isSupported(appContext) -> {
                    val enumerator = Camera2Enumerator(appContext)
                    val cameraId =
                        enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
                    // The true argument creates the track enabled.
                    cameraId?.let {
                        createLocalVideoTrack(
                            appContext,
                            true,
                            Camera2Capturer(appContext, it)
                        )
                    }
                }
                else -> {
                    val enumerator = Camera1Enumerator()
                    val cameraId =
                        enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
                    cameraId?.let {
                        createLocalVideoTrack(
                            appContext,
                            true,
                            CameraCapturer(appContext, it)
                        )
                    }
                }
            }
        }
    }

    /**
     * The audio switch is stopped first, then the room is left, then the local tracks are
     * released. The track fields are cleared so a later connect or publish builds new ones.
     */
    override fun disconnect() {
        audioSwitch.stop()
        room?.disconnect()
        localVideoTrack?.release()
        localVideoTrack = null
        localAudioTrack?.release()
        localAudioTrack = null
    }

    /**
     * Each call replaces localAudioTrack with a new track without releasing the old one.
     */
    override fun connect(context: Context, roomToken: String) {
        audioSwitch.activate()

        localAudioTrack = createLocalAudioTrack(context, true)
        createLocalVideoTrack()

        // Returns at once; the result arrives later in onConnected or onConnectFailure on this
        // listener.
        room = Video.connect(
            context,
            roomToken,
            this,
            ConnectOptionsConfigurer(this)
        )
    }

    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
    }

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
    }

    /**
     * Any failure to join is passed to the listener as a failed call.
     */
    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        listener.onCallFailed()
    }

    override fun onConnected(room: Room) {
        localParticipant = room.localParticipant
        // Both views are mirrored, the remote one before the participant listener is set and the
        // local one just before the listener is told.
        remoteView.mirror = true

        // Only the first participant already in the room gets the listener here. Anyone who joins
        // later gets it in onParticipantConnected.
        room.remoteParticipants.firstOrNull()?.setListener(this)

        localView.mirror = true
        listener.onConnected()
    }

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
    }

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    /**
     * A disconnect that carries an exception is reported as a failure. One that carries none, such
     * as after our own disconnect, reports nothing. Anything the listener throws is caught and
     * dropped, so it does not leave this SDK callback.
     */
    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        twilioException?.let {
            try {
                listener.onCallFailed()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onDominantSpeakerChanged(room: Room, remoteParticipant: RemoteParticipant?) {
    }

    /**
     * Lets video subscriptions from participants who join later reach onVideoTrackSubscribed.
     */
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        remoteParticipant.setListener(this)
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
    }

    override fun onParticipantReconnected(room: Room, remoteParticipant: RemoteParticipant) {
    }

    override fun onParticipantReconnecting(room: Room, remoteParticipant: RemoteParticipant) {
    }

    override fun onReconnected(room: Room) {
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
    }

    override fun onRecordingStarted(room: Room) {
    }

    override fun onRecordingStopped(room: Room) {
    }

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        // The track passed in is not used. The participant's first video publication is attached
        // to remoteView if it is subscribed. For example, when a participant's second video track
        // subscribes, the first track is attached again, not the second.
        remoteParticipant.remoteVideoTracks.firstOrNull()?.let { videoTrackPublication ->
            if (videoTrackPublication.isTrackSubscribed) {
                videoTrackPublication.remoteVideoTrack?.addSink(remoteView)
            }
        }
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        // Only video subscription failures are reported here, with null as the second argument;
        // audio and data failures are ignored.
        ExceptionReporter.reportException(twilioException, null)
    }

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
    }

    /**
     * Rebuilds the track if releaseLocalVideo cleared it. The localView sink shows a preview even
     * before connecting, but publishing needs onConnected to have run.
     */
    override fun publishLocalVideo(context: Context) {
        createLocalVideoTrack()
        localVideoTrack?.let {
            it.addSink(localView)
            localParticipant?.publishTrack(it)
        }
    }

    /**
     * Flips the enabled state and reports the value read back from the track. With no track this
     * does nothing and sends no callback.
     */
    override fun toggleVideo() {
        localVideoTrack?.let {
            it.enable(!it.isEnabled)
            listener.onVideoEnabledChanged(it.isEnabled)
        }
    }

    /**
     * Same as toggleVideo but for the microphone track. Nothing is sent when connect has not yet
     * made a track or disconnect has cleared it.
     */
    override fun toggleAudio() {
        localAudioTrack?.let {
            it.enable(!it.isEnabled)
            listener.onAudioEnabledChanged(it.isEnabled)
        }
    }
}
