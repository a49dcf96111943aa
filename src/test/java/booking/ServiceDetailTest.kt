/*
 * Opens booked services and web activities from the member's home diary and checks their detail
 * screen. Before logging in, the tests put their data straight into the stub backend's store:
 * either a services booking under a SlotKey, or a web activity appended to account 501's diary.
 * openFromDiary logs in, scrolls the home to the entry, opens it and returns the detail activity.
 * That activity's texts are then awaited on the compose rule's clock. Cancelling is checked on the
 * store, a meeting link on the intent the detail starts, and a booking removed meanwhile by the
 * absence of a success message.
 */
package booking

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.services.ui.activities.NavDetailsServicesActivity
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ServicesStore
import stubs.SlotKey
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.AppRule

/**
 * A booked service as the member opens it from her home diary (NavAction.BookingConfirm ->
 * NavDetailsServicesActivity): its detail, cancelling it, and a web activity's meeting link.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1000dp-h1600dp")
class ServiceDetailTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    /**
     * waitForText with clock = true awaits a text and returns its node, which the tests click
     * directly.
     */
    private fun waitForText(text: String) = compose.waitForText(text, clock = true)

    /** Logs Ana in and opens the diary entry [name] of her home. */
    private fun openFromDiary(name: String): Activity {
        // no centre ad over the home this time
        backend.store.diary.ads.clear()
        val home = AppDriver.logInToHome()
        // A seeded diary entry; its text shows the home has loaded before any scrolling.
        waitForText("Pilates")
        // Scrolls the first scrollable container to the entry, which may lie below what is on
        // screen.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(name))
        compose.onAllNodesWithText(name).onFirst().performClick()
        // This is the detail activity that the diary entry started.
        val detail = AppDriver.startNext(home)
        assertEquals(NavDetailsServicesActivity::class.java, detail.javaClass)
        return detail
    }

    @Test
    fun aBookedServiceOfTheDiaryShowsItsDetailAndIsCancelled() {
        // Ana holds Marta's massage today
        val bookings = backend.store.services.bookings
        // The key's start is today's UTC date at 10:00 UTC, and the booking belongs to account
        // 501.
        bookings[SlotKey("s-1", "st-1", "${LocalDate.now(ZoneOffset.UTC)}T10:00:00Z")] = ServicesStore.Booking("ss-7", 501)

        val detail = openFromDiary("Masaje deportivo")
        waitForText("Marta Gil")
        waitForText("Consulta 1")
        waitForText("Descarga muscular de 45 minutos")

        waitForText("Cancel reservation").performClick()
        waitForText("Do you want to cancel this booking?")
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        waitForText("Your booking is cancelled")
        // The cancel removed the only booking from the store.
        assertEquals(0, bookings.size)

        compose.onAllNodesWithText("Understood").onFirst().performClick()
        // The detail finishes once the confirmation is dismissed.
        AppDriver.waitFor { detail.isFinishing.takeIf { it } }
    }

    /** Adds to Ana's diary a web activity starting [minutes] from now, with its meeting's link. */
    private fun webActivity(minutes: Long) = backend.store.account(501)!!.home!!.getAsJsonArray("diary").also {
        // the app reads its date in the phone's zone
        val start = ZonedDateTime.now().plusMinutes(minutes)
        // .also returns the account's live diary array, so a test sees the changes the backend
        // later makes to it.
        it.add(JsonObject().apply {
            addProperty("idV2", "wa-1"); addProperty("idActionV2", "w-1"); addProperty("action", 4)
            // The pattern writes local wall-clock time followed by a literal Z, e.g. a start at
            // 09:05 local ends in T09:05:00Z.
            addProperty("date", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")))
            addProperty("id", 0); addProperty("idAction", 0); addProperty("duration", 45)
            addProperty("name", "Yoga online"); addProperty("staff", "Laura Pérez"); addProperty("room", "Sala virtual")
            addProperty("url", "https://meet.sportclub.test/yoga")
        })
    }

    @Test
    fun aWebActivityAboutToStartOpensItsMeetingLink() {
        webActivity(5)
        val detail = openFromDiary("Yoga online")
        waitForText("Laura Pérez")
        waitForText("Sala virtual")
        waitForText("Online access").performClick()
        // The link travels in the started intent's URL_CUSTOM extra.
        val web = shadowOf(detail).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://meet.sportclub.test/yoga", web.getStringExtra("URL_CUSTOM"))
        // Its start is near: it is no longer cancelled from here
        compose.onAllNodesWithText("Cancel reservation").assertCountEquals(0)
    }

    @Test
    fun aWebActivityStillFarOffIsCancelledButNotEntered() {
        // Two days ahead, far from its start.
        val diary = webActivity(2 * 24 * 60)
        openFromDiary("Yoga online")
        waitForText("Laura Pérez")
        compose.onAllNodesWithText("Online access").assertCountEquals(0)
        waitForText("Cancel reservation").performClick()
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        waitForText("Your booking is cancelled")
        // After the cancel, the web entry is gone from the diary and only the seeded entries
        // remain; they are sorted so their order does not matter.
        assertEquals(listOf("Pilates", "Valoración inicial"), diary.map { it.asJsonObject.get("name").asString }.sorted())
    }

    @Test
    fun aBookingGoneMeanwhileIsNotReportedCancelled() {
        val bookings = backend.store.services.bookings
        bookings[SlotKey("s-1", "st-1", "${LocalDate.now(ZoneOffset.UTC)}T10:00:00Z")] = ServicesStore.Booking("ss-7", 501)
        val detail = openFromDiary("Masaje deportivo")
        waitForText("Marta Gil")
        // the club cancelled it meanwhile
        bookings.clear()
        waitForText("Cancel reservation").performClick()
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        // No message is expected, so there is nothing to wait for. Ten rounds each advance the
        // main looper by 100 ms, idle compose and sleep 50 ms, giving the failed cancel time to
        // finish before its absence is checked.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); compose.waitForIdle(); Thread.sleep(50) }
        compose.onAllNodesWithText("Your booking is cancelled").assertCountEquals(0)
        // The detail stays open when the cancel fails.
        assertEquals(false, detail.isFinishing)
    }
}
