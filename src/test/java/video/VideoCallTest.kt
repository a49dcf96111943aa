/*
 * Exercises the booked-session and one-to-one call flows end to end from login, with the Twilio
 * shadows installed through @Config and their lists cleared before each test. Sessions are seeded
 * into the member's diary and the centre's settings under the store's lock, before login. They are
 * reached through the home's Compose diary; after that the screens are classic views and
 * fragments, found by id and text. The tokens the shadow records show which room was joined.
 * View-model events and direct permission results reach states that the shadows never produce,
 * such as a failed connection or a refused camera.
 */
package video

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialogs.ConfirmationSingleButtonDialog
import app.dialogs.PermissionsDialogFragment
import app.dialogs.ResultScreenFragment
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.twilio.video.Room
import com.zalnerix.chat.ui.activities.ScheduledVideoCallActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import chat.viewmodel.VideoCallGroupViewModel
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import testsupport.clickCard
import chat.ChatTest
import com.twilio.conversations.Service
import stubs.ChatStore
import java.time.Duration

/**
 * Video calls as a member reaches them: a video session that the club booked for her
 * stands in her home diary; tapping it opens the booked session (ScheduledVideoCallActivity), whose
 * button, from ten minutes before its start, joins the group call (VideoCallActivity) with the room's
 * access from the backend, and, hours ahead, cancels the booking; a call that a professional makes in
 * a conversation, once taken, joins its one-to-one room.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    qualifiers = "h1600dp",
    shadows = [ShadowTwilioVideo::class, ShadowTwilioRoom::class, ShadowTwilioLocalAudioTrack::class]
)
/**
 * Every test runs on a 1600dp-tall screen, with the three shadows replacing the SDK methods they
 * implement.
 */
class VideoCallTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Before
    fun setUp() {
        // The shadow's lists are static, so without clearing them the tokens and rooms of an
        // earlier test would satisfy firstOrNull and single.
        ShadowTwilioVideo.tokens.clear()
        ShadowTwilioVideo.rooms.clear()
    }

    /**
     * Ana's diary gets a booked video session that starts [minutesAhead] minutes from now, stored in UTC; her
     * centre is in India's zone. The session's start is returned.
     */
    private fun bookSession(minutesAhead: Long): ZonedDateTime = synchronized(backend.store) {
        // The start is taken in UTC from now: 5 minutes puts it in the window where the button
        // joins, and 120 puts it hours ahead, where the button cancels.
        val start = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(minutesAhead)
        val centre = backend.store.center(backend.store.account(501)!!.defaultCenter().id)
        // The centre's zone goes into its settings as timeZoneData.zoneIana; the hours-ahead test
        // expects the start hour in this zone.
        centre.settings.add("timeZoneData", JsonObject().apply { addProperty("zoneIana", CENTRE_ZONE) })
        // The entry is appended to the diary that the home reads, so it must be added before
        // openSession logs in. Its idV2, vs-401, reappears in the joined room's token as
        // session-vs-401.
        backend.store.account(501)!!.home!!.getAsJsonArray("diary").add(JsonObject().apply {
            addProperty("id", 401); addProperty("idAction", 9401)
            addProperty("idV2", "vs-401"); addProperty("idActionV2", "vb-401")
            addProperty("action", 5)
            // The date is written in UTC with a literal Z, for example 2025-03-05T14:05:00Z, so
            // the app has to convert it to the centre's zone for display.
            addProperty("date", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")))
            addProperty("duration", 30); addProperty("name", "Nutrición online")
            addProperty("staff", "Marta Gil"); addProperty("room", "Online")
            addProperty("description", "Review of the diet")
        })
        start
    }

    /**
     * Granting both permissions through the shadow application lets the call screen pass its check
     * without a prompt; the permission test skips this to force the prompt.
     */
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
        // The ad's click starts another activity; waiting for it and coming back to home puts the
        // diary in front again.
        AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        AppDriver.comeBackTo(home)
        // Pilates is another entry in the diary; seeing it means the diary has loaded.
        waitForText("Pilates")
        // The diary lists the bookings by date: the session comes after them
        val scrollables = compose.onAllNodes(hasScrollToNodeAction())
        (0 until scrollables.fetchSemanticsNodes().size).forEach {
            // Every scrollable node is asked to scroll to the session; those that do not hold it
            // throw, runCatching swallows that, and whichever list holds it ends with it in view.
            runCatching { scrollables[it].performScrollToNode(hasText("Nutrición online", substring = true)) }
        }
        waitForText("Nutrición online").performClick()
        val session = AppDriver.startNext(home)
        // Asserting the class here keeps the id lookups that follow from running against some
        // other screen.
        assertEquals(ScheduledVideoCallActivity::class.java, session.javaClass)
        return session
    }

    @Test
    fun aBookedVideoSessionJoinsTheGroupCallWithTheRoomsAccessAndHangsUp() {
        grantCameraAndMicrophone()
        bookSession(minutesAhead = 5)
        val session = openSession()
        // The button's text is set once the session has loaded, so waiting for non-empty text
        // waits for that load; its label then tells joining from cancelling.
        val button = AppDriver.waitFor { session.findViewById<Button?>(R.id.btn_cancel_scheduled_videocall_reserved)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Marta Gil", session.findViewById<TextView>(R.id.tv_scheduled_videocall_staff_name).text.toString())
        assertEquals("Join the video call", button.text.toString())
        button.performClick()

        // The access that the backend handed out joins the session's room
        val call = AppDriver.startNext(session)
        assertEquals(VideoCallActivity::class.java, call.javaClass)
        // Takes the first token that the connect shadow recorded; its prefix names the session's
        // room, built from vs-401, and the member 501.
        val token = AppDriver.waitFor { ShadowTwilioVideo.tokens.firstOrNull() }
        assertTrue(token, token.startsWith("video:session-vs-401:member-501:"))
        // A hidden loading frame means connecting has finished; with no one else in the room, the
        // waiting frame shows.
        AppDriver.waitFor { call.findViewById<View?>(R.id.frame_loading)?.takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.frame_wait_other_participants).visibility)

        // Three others join: each of them is shown, side by side in a list
        listOf("eva", "luis", "sara").forEach { joinWithCamera(ShadowTwilioVideo.rooms.single(), it) }
        // Advancing the main looper by 100 ms lets the app handle the three announcements and lay
        // out the list before its children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = call.findViewById<RecyclerView>(R.id.rv_videocall_other_participants)
        assertEquals("Every other participant is shown", 3, list.childCount)
        assertTrue(list.isShown && (list.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL)

        // The microphone and the camera turned off are drawn in light gray, turned on in the primary colour
        val group = fragments((call as FragmentActivity).supportFragmentManager).filterIsInstance<VideoCallGroupFragment>().single()
        // Reads a button's image tint; the hang-up button's tint serves as the primary colour to
        // compare against.
        fun tint(button: Int) = call.findViewById<ImageView>(button).imageTintList!!.defaultColor
        val primary = tint(R.id.btn_hang)
        // Events are set straight on the view model's uiEvents, so the fragment's rendering of
        // each toggle is checked without going through the SDK.
        group.viewModel.uiEvents.value = VideoCallGroupViewModel.UiEvent.AudioToggled(false)
        group.viewModel.uiEvents.value = VideoCallGroupViewModel.UiEvent.VideoToggled(false)
        val gray = call.getColor(R.color.text_light_gray)
        assertEquals("A muted microphone and camera are light gray", listOf(gray, gray), listOf(tint(R.id.btn_mute_audio), tint(R.id.btn_mute_camera)))
        group.viewModel.uiEvents.value = VideoCallGroupViewModel.UiEvent.AudioToggled(true)
        assertEquals("The microphone on again takes the primary colour", primary, tint(R.id.btn_mute_audio))
        // A connection that fails is told in a dialog
        group.viewModel.uiEvents.value = VideoCallGroupViewModel.UiEvent.ConnectFailed
        AppDriver.idle()
        // The dialog is a child fragment of the group fragment, not of the activity, so it is
        // looked up in childFragmentManager.
        assertNotNull(fragments(group.childFragmentManager).filterIsInstance<ConfirmationSingleButtonDialog>().singleOrNull()?.view?.textView("The call has ended."))

        // Hanging up leaves the room and closes the call
        call.findViewById<View>(R.id.btn_hang).performClick()
        AppDriver.idle()
        // Hanging up must both finish the activity and, through the disconnect shadow, leave the
        // only room DISCONNECTED.
        assertTrue(call.isFinishing)
        assertEquals(Room.State.DISCONNECTED, ShadowTwilioVideo.rooms.single().state)
    }

    @Test
    fun aSessionHoursAheadShowsTheCentresHourAndIsCancelledLeavingTheDiary() {
        // The start is kept to work out the expected hour: Asia/Kolkata is UTC+5:30, so a start at
        // 10:00 UTC must show 15:30.
        val start = bookSession(minutesAhead = 120)
        val session = openSession()
        val button = AppDriver.waitFor { session.findViewById<Button?>(R.id.btn_cancel_scheduled_videocall_reserved)?.takeIf { it.text.isNotEmpty() } }
        // The hour the session starts at in the centre
        assertEquals(start.withZoneSameInstant(ZoneId.of(CENTRE_ZONE)).format(DateTimeFormatter.ofPattern("HH:mm")),
            session.findViewById<TextView>(R.id.tv_scheduled_videocall_hour).text.toString())
        assertEquals("Cancel reservation", button.text.toString())
        // She is asked first: No only closes the question, Yes cancels
        fun question(): View? {
            // Each call clicks the button again and returns the confirmation fragment's view, or
            // null when none is shown.
            button.performClick()
            AppDriver.idle()
            return fragments((session as FragmentActivity).supportFragmentManager).filterIsInstance<ResultScreenFragment>().singleOrNull()?.view
        }
        val asked = question()
        assertNotNull("Cancel reservation asks first", asked?.textView("Do you want to cancel the booking?"))
        // No only closes the question, which is why the button is clicked a second time before Yes
        // is chosen.
        asked!!.textView("No")!!.performClick()
        question()!!.textView("Yes")!!.performClick()
        // Cancelling finishes the session screen; the store is read only after that.
        AppDriver.waitFor { session.takeIf { it.isFinishing } }
        // Reads the diary's names back from the store: the seeded session must be gone, leaving
        // the account's other two entries.
        val diary = synchronized(backend.store) { backend.store.account(501)!!.home!!.getAsJsonArray("diary").map { it.asJsonObject.get("name").asString } }
        assertEquals(listOf("Pilates", "Valoración inicial"), diary)
    }

    @Test
    fun withoutTheCameraThePermissionDialogExplainsAndExitClosesTheCall() {
        // Permissions are not granted here, so the call screen has to request them.
        bookSession(minutesAhead = 5)
        val session = openSession()
        AppDriver.waitFor { session.findViewById<Button?>(R.id.btn_cancel_scheduled_videocall_reserved)?.takeIf { it.text.isNotEmpty() } }
            .performClick()
        val call = AppDriver.startNext(session) as FragmentActivity
        // She refuses the system's prompt
        val request = AppDriver.waitFor { shadowOf(call).lastRequestedPermission }
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Waiting for the dialog fragment's view means the dialog has been laid out before its
        // text is checked.
        val dialog = AppDriver.waitFor { call.supportFragmentManager.fragments.filterIsInstance<PermissionsDialogFragment>().firstOrNull()?.view }
        assertTrue(dialog.textView("A video call needs the camera and the microphone.") != null)
        // No room is joined without the permissions
        assertTrue(ShadowTwilioVideo.tokens.isEmpty())
        dialog.textView("Exit")!!.performClick()
        AppDriver.idle()
        assertTrue(call.isFinishing)
    }

    @Test
    fun aOneToOneCallTakenInAConversationConnectsToItsRoomAndHangsUp() {
        grantCameraAndMicrophone()
        // Service.reset is called before login, so the chat tab starts from the conversation
        // service's reset state.
        Service.reset()
        val home = AppDriver.logInToHome()
        // Her conversation with Marta, from the chat tab
        compose.onNodeWithText("Chat").performClick()
        // Each poll lets Compose go idle before looking for the conversation's label, then the
        // card holding it is clicked.
        compose.clickCard(AppDriver.waitFor { compose.waitForIdle(); ChatTest.textView(home, "Marta Gil") })
        val conversation = AppDriver.startNext(home)
        // Waits for the conversation's seeded message, so the conversation has loaded before the
        // call comes.
        AppDriver.waitFor { ChatTest.message(conversation, "Claro, mañana lo vemos en sala.") }

        // Marta calls: the conversation asks every 10 s, and her card comes; Ana takes the call
        val card = conversation.findViewById<View>(R.id.card_videocall_component)
        // A ringing entry for room-7, for account 501 from staff 801, is added to the store; the
        // conversation sees it only on its next poll.
        synchronized(backend.store) { backend.store.chat.ringing += ChatStore.Ringing("room-7", 501, backend.store.chat.staff(801)!!) }
        // Advancing the looper 10 s reaches that poll; the next wait keeps advancing it in 100 ms
        // steps until the call's card is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        AppDriver.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); card.takeIf { it.isShown } }
        card.findViewById<View>(R.id.btn_videocall_accept).performClick()

        // The call's screen joins the room with the access that the backend handed out
        val call = AppDriver.startNext(conversation) as FragmentActivity
        assertEquals(VideoCallActivity::class.java, call.javaClass)
        // Waiting for VideoCallFragment, not the group fragment, confirms that the one-to-one flow
        // was chosen.
        AppDriver.waitFor { fragments(call.supportFragmentManager).filterIsInstance<VideoCallFragment>().firstOrNull() }
        val token = AppDriver.waitFor { ShadowTwilioVideo.tokens.firstOrNull() }
        // room-7, from the ringing entry, must appear in the token as the room's name.
        assertTrue(token, token.startsWith("video:room-7:member-501:"))
        AppDriver.waitFor { call.findViewById<View?>(R.id.frame_loading)?.takeIf { it.visibility == View.GONE } }
        // Hanging up closes the screen, and the screen's end leaves the room
        call.findViewById<View>(R.id.btn_hang).performClick()
        AppDriver.idle()
        assertTrue(call.isFinishing)
        // The room's state is checked only after closeAll, because the room is left at the
        // screen's end and not on the click.
        AppDriver.closeAll()
        assertEquals(Room.State.DISCONNECTED, ShadowTwilioVideo.rooms.single().state)
    }

    private companion object {
        /**
         * Asia/Kolkata keeps UTC+5:30 all year, so the expected hour is always the UTC start plus
         * five and a half hours.
         */
        const val CENTRE_ZONE = "Asia/Kolkata"
    }
}
