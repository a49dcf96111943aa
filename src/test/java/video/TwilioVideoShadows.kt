/*
 * Robolectric shadows take over Video.connect, Room.disconnect and LocalAudioTrack.create, so the
 * app's call code runs in the JVM, and joinWithCamera announces a remote participant. connect
 * builds a real Room by reflection and marks it CONNECTED. It records the token and the room in
 * companion lists, which tests read and must clear between runs. It posts onConnected to the main
 * looper, so that callback arrives only once the looper runs. disconnect and joinWithCamera reach
 * the room's private listener by reflection, so all three depend on the SDK's private field and
 * constructor names.
 */
package video

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TrackPriority
import com.twilio.video.VideoBandwidthProfileOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/*
 * Stand-ins, for the tests only, for the parts of the Twilio Video SDK that run in its native media
 * engine (libtwilio_video_android_so, built for Android's own C library), which cannot load in the
 * test's JVM, and for the room server that the SDK joins, which is not rebuilt: a room connects with no
 * media and no one else in it, and a hang-up disconnects it. The app's own call screens and view models
 * run for real over the real SDK classes.
 */

/** Video.connect: the room answers onConnected on the main thread; each connection's token is kept. */
@Implements(com.twilio.video.Video::class)
class ShadowTwilioVideo {
    companion object {
        /**
         * Every access token passed to connect, in call order; the list is shared across tests, so
         * VideoCallTest clears it before each one.
         */
        val tokens = mutableListOf<String>()
        /**
         * Every Room that connect returned, so tests can announce participants into it and check
         * its final state.
         */
        val rooms = mutableListOf<Room>()

        @JvmStatic
        @Implementation
        fun connect(context: Context, connectOptions: ConnectOptions, roomListener: Room.Listener): Room {
            // ConnectOptions keeps its token private, so its getter is invoked by reflection.
            val token = ConnectOptions::class.java.getDeclaredMethod("getAccessToken")
                .apply { isAccessible = true }.invoke(connectOptions) as String
            tokens += token
            val handler = Handler(Looper.getMainLooper())
            // Calls Room's private constructor; the room's name is the token's second
            // colon-separated field, or the whole token when it has no colon, so
            // video:room-7:member-501:x gives room-7.
            val room = Room::class.java.getDeclaredConstructor(
                Context::class.java, String::class.java, Handler::class.java, Room.Listener::class.java
            ).apply { isAccessible = true }.newInstance(context, token.split(":").getOrElse(1) { token }, handler, roomListener)
            // The state is set before the room is returned, so the caller sees CONNECTED at once
            // although onConnected comes later.
            setState(room, Room.State.CONNECTED)
            rooms += room
            // Posting rather than calling directly delivers onConnected only after connect has
            // returned to the app.
            handler.post { roomListener.onConnected(room) }
            return room
        }

        /**
         * Writes Room's private state field, since Room has no setter; both connect and the
         * disconnect shadow use it.
         */
        fun setState(room: Room, state: Room.State) {
            Room::class.java.getDeclaredField("state").apply { isAccessible = true }.set(room, state)
        }
    }
}

/** Room.disconnect: the room leaves and tells its listener, as after a hang-up (no error). */
@Implements(Room::class)
class ShadowTwilioRoom {
    /**
     * Robolectric injects the Room instance whose disconnect was called.
     */
    @RealObject
    lateinit var room: Room

    @Implementation
    fun disconnect() {
        // A room already disconnected returns early, so its listener hears onDisconnected at most
        // once.
        if (room.state == Room.State.DISCONNECTED) return
        ShadowTwilioVideo.setState(room, Room.State.DISCONNECTED)
        // Reads the listener the room was built with from its private field; passing null as the
        // exception reports an ordinary hang-up.
        val listener = Room::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(room) as Room.Listener
        listener.onDisconnected(room, null)
    }
}

/** LocalAudioTrack.create: no microphone track, as the native audio engine is not there. */
@Implements(LocalAudioTrack::class)
class ShadowTwilioLocalAudioTrack {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context, enabled: Boolean): LocalAudioTrack? = null
    }
}

/**
 * Someone else joins [room] with their camera, as the room server would announce them: the room's listener hears
 * of the participant, and the participant's listener of their video track, subscribed (no media flows).
 */
fun joinWithCamera(room: Room, identity: String) {
    // Builds an SDK object through its single declared constructor, made accessible; single()
    // throws if the class declares more than one, and the arguments must match that constructor's
    // order.
    fun <T> make(type: Class<T>, vararg args: Any?): T = type.declaredConstructors.single().apply { isAccessible = true }.newInstance(*args) as T
    val participant = make(RemoteParticipant::class.java, identity, "PA-$identity", emptyList<Any>(), emptyList<Any>(),
        emptyList<Any>(), Handler(Looper.getMainLooper()), 0L)
    (Room::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(room) as Room.Listener)
        .onParticipantConnected(room, participant)
    // RemoteParticipant keeps its listener in an AtomicReference that is read right after
    // onParticipantConnected, so the app must set the listener inside that callback.
    val listener = RemoteParticipant::class.java.getDeclaredField("listenerReference").apply { isAccessible = true }
        .get(participant) as java.util.concurrent.atomic.AtomicReference<*>
    (listener.get() as RemoteParticipant.Listener).onVideoTrackSubscribed(participant,
        make(RemoteVideoTrackPublication::class.java, true, true, "MT-$identity", "camera", TrackPriority.STANDARD),
        make(RemoteVideoTrack::class.java, null, "MT-$identity", "camera", true, false, TrackPriority.STANDARD,
            VideoBandwidthProfileOptions.Builder().build(), 0L))
}
