/*
 * Runs a group video call on the Twilio Video SDK and turns its callbacks into events the UI
 * observes. connect makes the local microphone and front-camera tracks, starts audio routing that
 * prefers the speakerphone, and joins the room with dominant-speaker detection on. Room and
 * participant callbacks keep a set of remote participants that have a subscribed video track, plus
 * the current dominant speaker. Each change goes out through the SingleLiveEvent streams as
 * layout, participant-list, speaker or preview events. Every list event carries the list sent
 * before it and the current one, and the class releases the local tracks it creates.
 */
package chat.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.videocall.VideoCallController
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
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator

/**
 * Acts as the Room.Listener passed to Video.connect and as the RemoteParticipant.Listener of each
 * participant it sees, so one instance receives every SDK callback that the methods below handle.
 */
class VideoCallGroupViewModel(context: Context, settingsRepository: SettingsRepository) : ViewModel(), VideoCallController,
    RemoteParticipant.Listener, Room.Listener {
    val settings = settingsRepository
    private var room: Room? = null
    private var localParticipant: LocalParticipant? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var dominantSpeaker: RemoteParticipant? = null
    /**
     * Filled only in onVideoTrackSubscribed and emptied only in onParticipantDisconnected, so a
     * participant with no subscribed video track is never here. Being a set, a second video track
     * from the same participant object adds no entry.
     */
    private val remoteParticipants: HashSet<RemoteParticipant> = HashSet()
    /**
     * The list sent in the last ParticipantsChanged event, replaced right after each send so that
     * the next event can report what was shown before.
     */
    private val previousParticipants: ArrayList<RemoteParticipant> = ArrayList()

    /**
     * Built on first use, whether that is connect, startAudioRouting or disconnect, with the
     * speakerphone placed first in the preferred device list.
     */
    private val audioSwitch by lazy {
        AudioSwitch(
            context, loggingEnabled = true,
            preferredDeviceList = listOf(
                AudioDevice.Speakerphone::class.java
            )
        )
    }

    enum class VideoLayout {
        TWO_OR_MORE_THAN_FOUR,
        GRID_OF_THREE_PARTICIPANT,
        GRID_OF_FOUR_PARTICIPANT
    }

    sealed class UiEvent {
        object ConnectFailed : UiEvent()
        object Connected : UiEvent()
        class AudioToggled(val enabled: Boolean) : UiEvent()
        class VideoToggled(val enabled: Boolean) : UiEvent()
        /**
         * participants is the list sent last time and newParticipants the current one, so an
         * observer can compare the two.
         */
        class ParticipantsChanged(
            val currentView: VideoLayout,
            val participants: List<RemoteParticipant>?,
            val newParticipants: List<RemoteParticipant>
        ) : UiEvent()
    }

    sealed class SpeakerEvent {
        /**
         * previousSpeaker is null before the first change, and newSpeaker is null when the speaker
         * has no subscribed video track and so is not in remoteParticipants.
         */
        class DominantSpeakerChanged(
            currentView: VideoLayout,
            val previousSpeaker: RemoteParticipant?, val newSpeaker: RemoteParticipant?
        ) : SpeakerEvent()

        class DominantSpeakerRemoved(val speaker: RemoteParticipant?) : SpeakerEvent()
    }

    /**
     * Sent by publishLocalVideo once a camera track exists, with that track for the local preview.
     */
    class VideoPreviewState(
        val currentView: VideoLayout,
        val localVideoTrack: LocalVideoTrack?,
    )

    /** What the call shows: no one to wait for yet, the local camera beside one peer, or the three slots. */
    enum class LayoutState {
        EMPTY,
        LOCAL_PARTICIPANT,
        THREE_PARTICIPANT
    }

    /**
     * Sent at the start of every refreshParticipants call, with a state chosen from the number of
     * remote participants.
     */
    class LayoutChange(
        currentView: VideoLayout, val currentLayout: VideoLayout?, val state: LayoutState,
    )

    /**
     * Only assigned here in this class, so the layout check in onDominantSpeakerChanged passes as
     * long as that stays true.
     */
    private var currentLayout: VideoLayout = VideoLayout.TWO_OR_MORE_THAN_FOUR

    val uiEvents = SingleLiveEvent<UiEvent>()
    val speakerEvents = SingleLiveEvent<SpeakerEvent>()
    val layoutEvents = SingleLiveEvent<LayoutChange>()
    val videoPreviewEvents = SingleLiveEvent<VideoPreviewState>()

    /**
     * The tracks are created before Video.connect so that the builder block can attach them.
     * listOfNotNull drops a null video track when no front camera was found, and the room is then
     * joined with audio only. The result arrives later through onConnected or onConnectFailure.
     */
    override fun connect(context: Context, roomToken: String) {
        audioSwitch.activate()

        localAudioTrack = createLocalAudioTrack(context, true)
        createCameraTrack(context)

        room = Video.connect(
            context,
            roomToken,
            this
        ) {
            audioTracks(listOfNotNull(localAudioTrack))
            videoTracks(listOfNotNull(localVideoTrack))
            enableDominantSpeaker(true)
        }
    }

    /**
     * Participants already in the room get this listener here, and later arrivals get it in
     * onParticipantConnected. None is added to remoteParticipants until one of its video tracks is
     * subscribed.
     */
    override fun onConnected(room: Room) {
        localParticipant = room.localParticipant

        room.remoteParticipants.forEach { remoteParticipant ->
            remoteParticipant.setListener(this)
        }
        uiEvents.value = UiEvent.Connected
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        uiEvents.value = UiEvent.ConnectFailed
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
    }

    override fun onReconnected(room: Room) {
    }

    override fun onDisconnected(room: Room, e: TwilioException?) {
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        remoteParticipant.setListener(this)
    }

    /**
     * Identities are compared rather than objects, so a removed dominant speaker is cleared before
     * the refresh and the removal event carries the old value.
     */
    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        remoteParticipants.remove(remoteParticipant)
        if (dominantSpeaker?.identity == remoteParticipant.identity) {
            speakerEvents.value = SpeakerEvent.DominantSpeakerRemoved(dominantSpeaker)
            dominantSpeaker = null
        }
        viewModelScope.launch {
            refreshParticipants()
        }
    }

    override fun onRecordingStarted(room: Room) {
    }

    override fun onRecordingStopped(room: Room) {
    }

    override fun onParticipantReconnecting(room: Room, remoteParticipant: RemoteParticipant) {
    }

    override fun onParticipantReconnected(room: Room, remoteParticipant: RemoteParticipant) {
    }

    /**
     * Each callback starts its own coroutine, so quick changes each emit after their own wait, in
     * the order they finish. Example: A is dominant and B starts speaking. After 2000 ms
     * DominantSpeakerChanged(A, B) is sent, and 300 ms later a participant list without B follows.
     */
    override fun onDominantSpeakerChanged(room: Room, remoteParticipant: RemoteParticipant?) {
        viewModelScope.launch {
            // A null participant ends the coroutine, so the last dominant speaker stays
            // highlighted.
            val speaker = remoteParticipant ?: return@launch

            // Let the speaker settle before switching the highlighted participant
            withContext(Dispatchers.Default) {
                delay(2000L)
            }

            // Checked after the wait, and the speaker is looked up after it too, so a participant
            // who left during those two seconds produces a null newSpeaker.
            if (currentLayout != VideoLayout.TWO_OR_MORE_THAN_FOUR) return@launch

            val newDominantSpeaker = remoteParticipants.find { it.identity == speaker.identity }

            speakerEvents.value = SpeakerEvent.DominantSpeakerChanged(
                currentLayout,
                dominantSpeaker, newDominantSpeaker
            )

            dominantSpeaker = newDominantSpeaker

            // Keeps the speaker event and the participant list event 300 ms apart on the main
            // dispatcher used by viewModelScope.
            delay(300L)

            try {
                // Filters by the identity of the callback's participant, so the list leaves out
                // the new dominant speaker even if its lookup gave null.
                val newParticipants = remoteParticipants
                    .filter { it.identity != remoteParticipant.identity }

                uiEvents.value = UiEvent.ParticipantsChanged(
                    currentLayout,
                    previousParticipants.toList(),
                    newParticipants
                )

                // The stored snapshot also leaves out the speaker, so the next refreshParticipants
                // call compares against the list that was actually sent.
                val filteredParticipants = remoteParticipants
                    .filter { it.identity != remoteParticipant.identity }
                previousParticipants.clear()
                previousParticipants.addAll(filteredParticipants)
            } catch (_: Exception) {
            }
        }
    }

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    override fun onDataTrackUnpublished(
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

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackUnpublished(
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

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        // This is the only place participants join the set, and a refresh is launched for every
        // subscribed video track, including repeats from the same participant.
        remoteParticipants.add(remoteParticipant)
        viewModelScope.launch {
            refreshParticipants()
        }
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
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

    /**
     * Audio routing is stopped and the room disconnected before the local tracks are released. The
     * fields are set to null so that a later connect or publishLocalVideo builds new tracks.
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
     * createCameraTrack builds a track only when none exists, so this republishes the current
     * track or one built after releaseLocalVideo. Before onConnected, localParticipant is null and
     * nothing is published, but the preview event is still sent.
     */
    override fun publishLocalVideo(context: Context) {
        createCameraTrack(context)

        localVideoTrack?.let {
            localParticipant?.publishTrack(it)
            videoPreviewEvents.value = VideoPreviewState(currentLayout, it)
        }
    }

    /**
     * The track is unpublished before it is released, and it stays unpublished when
     * localParticipant is null.
     */
    override fun releaseLocalVideo() {
        localVideoTrack?.let {
            localParticipant?.unpublishTrack(it)
        }
        localVideoTrack?.release()
        localVideoTrack = null
    }

    /**
     * The event carries the state read back from the track after the flip, and nothing happens
     * when no camera track exists.
     */
    override fun toggleVideo() {
        localVideoTrack?.let {
            it.enable(!it.isEnabled)
            uiEvents.value = UiEvent.VideoToggled(it.isEnabled)
        }
    }

    override fun toggleAudio() {
        localAudioTrack?.let {
            it.enable(!it.isEnabled)
            uiEvents.value = UiEvent.AudioToggled(it.isEnabled)
        }
    }

    /**
     * The listener runs each time the set of available devices changes, and it selects the
     * speakerphone again each time.
     */
    override fun startAudioRouting() {
        audioSwitch.start { audioDevices, _ ->
            val speakerPhone = audioDevices.firstOrNull { it is AudioDevice.Speakerphone }
            // firstOrNull gives null when no speakerphone is among the devices, and that null is
            // passed to selectDevice as it is.
            audioSwitch.selectDevice(speakerPhone)
        }
    }

    /** Publishes the current remote video participants and remembers them for the next update. */
    private fun refreshParticipants() {
        // The layout is set first, as it clears the participant list that the participants fill.
        layoutEvents.value = LayoutChange(
            currentLayout, currentLayout,
            when (remoteParticipants.size) {
                // For example, an empty set gives EMPTY, one participant gives LOCAL_PARTICIPANT,
                // and two or five both give THREE_PARTICIPANT.
                0 -> LayoutState.EMPTY
                1 -> LayoutState.LOCAL_PARTICIPANT
                else -> LayoutState.THREE_PARTICIPANT
            }
        )
        // Sends copies, so the later clear and refill of previousParticipants cannot change the
        // lists an observer holds.
        uiEvents.value = UiEvent.ParticipantsChanged(
            currentLayout,
            previousParticipants.toList(),
            remoteParticipants.toList()
        )
        previousParticipants.clear()
        previousParticipants.addAll(remoteParticipants)
    }

    /**
     * Does nothing if a track already exists. Otherwise it uses the Camera2 capturer when the
     * device supports it and the Camera1 capturer if not. Only a front-facing camera is taken, and
     * when none is found the field stays null.
     */
    private fun createCameraTrack(context: Context): Unit {
        if (localVideoTrack == null) {
            localVideoTrack =
                if (Camera2Capturer.isSupported(context)) {
                    val camera2Enumerator = Camera2Enumerator(context)
                    val frontCameraName =
                        camera2Enumerator.deviceNames.find { camera2Enumerator.isFrontFacing(it) }

                    frontCameraName?.let {
                        // The track is created already enabled, so toggleVideo's first call turns
                        // video off.
                        createLocalVideoTrack(
                            context, true, Camera2Capturer(context, it)
                        )
                    }
                } else {
                    val camera1Enumerator = Camera1Enumerator()
                    val frontCameraName =
                        camera1Enumerator.deviceNames.find { camera1Enumerator.isFrontFacing(it) }

                    frontCameraName?.let {
                        createLocalVideoTrack(
                            context, true, CameraCapturer(context, it)
                        )
                    }
                }
        }
    }
}
