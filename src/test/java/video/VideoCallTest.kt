package video

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialogs.PermissionsDialogFragment
import app.dialogs.ResultScreenFragment
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.twilio.video.Room
import com.zalnerix.chat.ui.activities.ScheduledVideoCallActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.textView
import testsupport.AppRule
import testsupport.fragments

/**
 * Video calls (issue 13 job 4) as a member reaches them: a video session that the club booked for her
 * stands in her home diary; tapping it opens the booked session (ScheduledVideoCallActivity), whose
 * button joins the group call (VideoCallActivity) with the room's access from the backend, or, close
 * to its start, cancels the booking.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    qualifiers = "h1600dp",
    shadows = [ShadowTwilioVideo::class, ShadowTwilioRoom::class, ShadowTwilioLocalAudioTrack::class]
)
class VideoCallTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Before
    fun setUp() {
        ShadowTwilioVideo.tokens.clear()
        ShadowTwilioVideo.rooms.clear()
    }

    /** Ana's diary gets a booked video session that starts [minutesAhead] minutes from now. */
    private fun bookSession(minutesAhead: Long) = synchronized(backend.store) {
        // The screen reads the session's date as the device's local time
        val start = ZonedDateTime.now(TimeZone.getDefault().toZoneId()).plusMinutes(minutesAhead)
        backend.store.account(501)!!.home!!.getAsJsonArray("diary").add(JsonObject().apply {
            addProperty("id", 401); addProperty("idAction", 9401)
            addProperty("idV2", "vs-401"); addProperty("idActionV2", "vb-401")
            addProperty("action", 5)
            addProperty("date", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")))
            addProperty("duration", 30); addProperty("name", "Nutrición online")
            addProperty("staff", "Marta Gil"); addProperty("room", "Online")
            addProperty("description", "Review of the diet")
        })
    }

    private fun grantCameraAndMicrophone() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    // The compose rule's own wait recomposes the screen; the looper alone does not
    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    /** From the home diary to the booked session's screen. */
    private fun openSession(): Activity {
        val home = AppDriver.logInToHome()
        // The centre's ad comes first: she follows it and comes back to her diary
        waitForText("Reservar clase").performClick()
        AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        AppDriver.comeBackTo(home)
        waitForText("Pilates")
        // The diary lists the bookings by date: the session comes after them
        val scrollables = compose.onAllNodes(hasScrollToNodeAction())
        (0 until scrollables.fetchSemanticsNodes().size).forEach {
            runCatching { scrollables[it].performScrollToNode(hasText("Nutrición online", substring = true)) }
        }
        waitForText("Nutrición online").performClick()
        val session = AppDriver.startNext(home)
        assertEquals(ScheduledVideoCallActivity::class.java, session.javaClass)
        return session
    }

    @Test
    fun aBookedVideoSessionJoinsTheGroupCallWithTheRoomsAccessAndHangsUp() {
        grantCameraAndMicrophone()
        bookSession(minutesAhead = 120)
        val session = openSession()
        val button = AppDriver.waitFor { session.findViewById<Button?>(R.id.btn_cancel_scheduled_videocall_reserved)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Marta Gil", session.findViewById<TextView>(R.id.tv_scheduled_videocall_staff_name).text.toString())
        assertEquals("Join the video call", button.text.toString())
        button.performClick()

        // The access that the backend handed out joins the session's room
        val call = AppDriver.startNext(session)
        assertEquals(VideoCallActivity::class.java, call.javaClass)
        val token = AppDriver.waitFor { ShadowTwilioVideo.tokens.firstOrNull() }
        assertTrue(token, token.startsWith("video:session-vs-401:member-501:"))
        AppDriver.waitFor { call.findViewById<View?>(R.id.frame_loading)?.takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.frame_wait_other_participants).visibility)

        // Hanging up leaves the room and closes the call
        call.findViewById<View>(R.id.btn_hang).performClick()
        AppDriver.idle()
        assertTrue(call.isFinishing)
        assertEquals(Room.State.DISCONNECTED, ShadowTwilioVideo.rooms.single().state)
    }

    @Test
    fun aSessionAboutToStartIsCancelledAfterAskingAndLeavesTheDiary() {
        bookSession(minutesAhead = 5)
        val session = openSession()
        val button = AppDriver.waitFor { session.findViewById<Button?>(R.id.btn_cancel_scheduled_videocall_reserved)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Cancel reservation", button.text.toString())
        button.performClick()
        val dialog = AppDriver.waitFor { fragments((session as FragmentActivity).supportFragmentManager).filterIsInstance<ResultScreenFragment>().firstOrNull()?.view }
        dialog.textView("Yes")!!.performClick()
        AppDriver.waitFor { session.takeIf { it.isFinishing } }
        val diary = synchronized(backend.store) { backend.store.account(501)!!.home!!.getAsJsonArray("diary").map { it.asJsonObject.get("name").asString } }
        assertEquals(listOf("Pilates", "Valoración inicial"), diary)
    }

    @Test
    fun withoutTheCameraThePermissionDialogExplainsAndExitClosesTheCall() {
        bookSession(minutesAhead = 120)
        val session = openSession()
        AppDriver.waitFor { session.findViewById<Button?>(R.id.btn_cancel_scheduled_videocall_reserved)?.takeIf { it.text.isNotEmpty() } }
            .performClick()
        val call = AppDriver.startNext(session) as FragmentActivity
        // She refuses the system's prompt
        val request = AppDriver.waitFor { shadowOf(call).lastRequestedPermission }
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val dialog = AppDriver.waitFor { call.supportFragmentManager.fragments.filterIsInstance<PermissionsDialogFragment>().firstOrNull()?.view }
        assertTrue(dialog.textView("A video call needs the camera and the microphone.") != null)
        // No room is joined without the permissions
        assertTrue(ShadowTwilioVideo.tokens.isEmpty())
        dialog.textView("Exit")!!.performClick()
        AppDriver.idle()
        assertTrue(call.isFinishing)
    }

    @Test
    fun aOneToOneCallFromTheChatConnectsToItsRoomAndHangsUp() {
        grantCameraAndMicrophone()
        val home = AppDriver.logInToHome()
        // The chat tab's graph (ChatNavGraph) opens the call with the room's id and token
        val call = AppDriver.start(Intent(home, VideoCallActivity::class.java)
            .putExtra("isOneToOne", true).putExtra("roomId", "room-7").putExtra("roomToken", "video:room-7:member-501:t1")) as FragmentActivity
        AppDriver.waitFor { fragments(call.supportFragmentManager).filterIsInstance<VideoCallFragment>().firstOrNull() }
        assertEquals(listOf("video:room-7:member-501:t1"), ShadowTwilioVideo.tokens)
        AppDriver.waitFor { call.findViewById<View?>(R.id.frame_loading)?.takeIf { it.visibility == View.GONE } }
        // Hanging up closes the screen, and the screen's end leaves the room
        call.findViewById<View>(R.id.btn_hang).performClick()
        AppDriver.idle()
        assertTrue(call.isFinishing)
        AppDriver.closeAll()
        assertEquals(Room.State.DISCONNECTED, ShadowTwilioVideo.rooms.single().state)
    }
}
