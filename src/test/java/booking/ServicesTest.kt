/*
 * Drives the centre's services screens, from the home's centre tab down to booking and cancelling
 * a slot. setUp logs in and keeps the home activity. openServices reaches ServicesActivity through
 * the Servicios row, and openService goes on to a service of Fisioterapia whose slots are listed
 * by professional. The tests seed or read backend.store.services.bookings, keyed by service, staff
 * and start, to set up a held slot and to check what a booking or cancel stored. Texts are awaited
 * with waitForText on the rule's clock, and tick advances that clock inside a custom waitFor loop.
 */
package booking

import android.app.Activity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalnerix.services.ui.activities.ServicesActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.tick
import testsupport.AppRule

/**
 * The centre's services (ServicesActivity) as a member reaches them from the centre tab's
 * "Servicios" section: the seed's categories of her centre, the services of one of them.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1600dp")
class ServicesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var home: Activity

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Before
    fun logIn() {
        home = AppDriver.logInToHome()
    }

    private fun tick() = compose.tick()

    private fun waitForText(text: String) = compose.waitForText(text, clock = true)

    private fun openServices(): Activity {
        // The tab is found by its text; the centre's name then shows that the tab's content has
        // loaded.
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Servicios"))
        compose.onAllNodesWithText("Servicios").onFirst().performClick()
        // This is the activity that the Servicios row started from home.
        val services = AppDriver.startNext(home)
        assertEquals(ServicesActivity::class.java, services.javaClass)
        return services
    }

    @Test
    fun theCentreTabOpensTheServicesWhoseCategoriesListTheirServices() {
        openServices()
        waitForText("Fisioterapia")
        waitForText("Nutrición")
        // Centre 2's category is not Ana's
        compose.onAllNodesWithText("Estética").assertCountEquals(0)

        compose.onAllNodesWithText("Fisioterapia").onFirst().performClick()
        waitForText("Masaje deportivo")
        waitForText("Fisioterapia premium")
        // Only the chosen category's services are listed.
        compose.onAllNodesWithText("Consulta de nutrición").assertCountEquals(0)
    }

    /** Opens a service of Fisioterapia: its slots of today, one for each professional. */
    private fun openService(name: String) {
        openServices()
        waitForText("Fisioterapia").performClick()
        waitForText(name).performClick()
        // A professional's name shows that the slots have loaded.
        waitForText("Marta Gil")
    }

    private fun bookings() = backend.store.services.bookings

    @Test
    fun aMemberBooksAFreeSlotWhichIsStoredAndThenCancelsIt() {
        openService("Masaje deportivo")
        waitForText("Jorge Sanz")
        // Under "Day:", the week from today, whose days are booked too
        listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").forEach { waitForText(it) }
        // The slots come by time: Marta's is first
        compose.onAllNodesWithText("Book").onFirst().performClick()
        waitForText("Do you want to book this time?")
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        waitForText("Your service is booked")
        // One booking was stored, for the first professional's slot.
        assertEquals(listOf("st-1"), bookings().keys.map { it.staff })
        // Dismisses the prompt shown after booking, so the slot list comes back.
        compose.onAllNodesWithText("Not necessary").onFirst().performClick()

        // The list comes back with her booking, which she cancels
        waitForText("Cancel").performClick()
        waitForText("Do you want to cancel this booking?")
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        waitForText("Your booking is cancelled")
        assertEquals(0, bookings().size)
    }

    @Test
    fun theNextWeekArrowBooksASlotOfTheSameWeekdayAWeekAhead() {
        // Ana holds Jorge's slot a week ahead: only that week's slots show a Cancel
        val nextWeek = java.time.LocalDate.now().plusDays(7).toString()
        // Account 501 holds this slot at 11:00 UTC on the date seven days from today.
        bookings()[stubs.SlotKey("s-1", "st-2", "${nextWeek}T11:00:00Z")] = stubs.ServicesStore.Booking("ss-91", 501)
        openService("Masaje deportivo")
        // The arrows beside the week's days are the row's only controls without a text
        val arrows = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Sun")) and !hasText("", substring = true))
        arrows.assertCountEquals(2)
        // Index 1 is the second of the two matches, in the tree's order.
        arrows[1].performClick()
        // the next week's slots load from the backend; a slot's Book opens the confirmation once
        // they are shown (their Cancel)
        AppDriver.waitFor {
            // tick advances the rule's clock, so the load and the UI can progress between polls.
            tick()
            // The wait ends once the confirmation is shown; otherwise the block yields null.
            compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().firstOrNull() ?: run {
                if (compose.onAllNodesWithText("Cancel").fetchSemanticsNodes().isNotEmpty())
                    // A visible Cancel means the next week's slots are shown. The click sits in
                    // runCatching because the Book node can vanish or change between the check and
                    // the click, and the loop simply retries.
                    runCatching { compose.onAllNodesWithText("Book").onFirst().performClick() }
                null
            }
        }
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        waitForText("Your service is booked")
        // The first ten characters of the start are its date in yyyy-MM-dd form, which must be the
        // date seven days ahead.
        assertEquals(nextWeek, bookings().keys.single { it.staff == "st-1" }.start.take(10))
    }

    @Test
    fun aSlotHeldByAnotherMemberIsRefused() {
        // Marta's slot of the massage today is held by another member
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        // Account 999 holds the first slot, which is the one the Book click below picks.
        bookings()[stubs.SlotKey("s-1", "st-1", "${today}T10:00:00Z")] = stubs.ServicesStore.Booking("ss-90", 999)
        openService("Masaje deportivo")
        compose.onAllNodesWithText("Book").onFirst().performClick()
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        waitForText("This time is already booked")
        // The store still holds only the other member's booking.
        assertEquals(999, bookings().values.single().idUser)
    }

    @Test
    fun aPremiumServiceAsksForAFeeOrCreditsAndIsBookedWithCredits() {
        openService("Fisioterapia premium")
        compose.onAllNodesWithText("Book").onFirst().performClick()
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        val payWithCredits = waitForText("Pay with credits")
        // Nothing is stored while the member is choosing how to pay.
        assertEquals(0, bookings().size)
        payWithCredits.performClick()
        waitForText("Your service is booked")
        // The booking is stored under the premium service's id.
        assertEquals(listOf("s-2"), bookings().keys.map { it.service })
    }
}
