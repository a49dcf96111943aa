/*
 * Drives the timetable from the home tab through a stub backend and checks both what the screen
 * shows and what reaches the backend's store. Each test logs in, then opens the timetable by
 * tapping the Compose ad, which waits for the first row and for the hub's connection id. The test
 * then acts on the screen through the helpers at the bottom, or seeds the store directly with
 * book() or reseed. The helpers find views by id in the RecyclerView's laid-out rows, and in
 * dialogs through the fragment manager. Every wait goes through waitFor, which advances the main
 * looper's clock so that delayed steps such as the search's pause and the dialogs' timers run.
 */
package booking

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.MyReservationsFragment
import app.booking.TimetableBookingFragment
import com.zalnerix.common.entities.api.booking.Schedule
import app.booking2.BookingHub
import com.proyecto.sportclub.custom.R
import com.zalnerix.calendaritem.CalendarWeekSelector
import com.zalnerix.calendaritem.ItemDaySelector
import com.zalnerix.common.customutils.CheckedChangeHandler
import com.zalnerix.common.customutils.CustomCompactSwitch
import com.zalnerix.common.ui.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.texts
import testsupport.views
import testsupport.fragments
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import testsupport.AppRule

/**
 * The timetable (TimetableBookingActivity) as a member reaches it from the home tab (the centre's
 * ad "Reservar clase"): today's classes of the seed's centre (Yoga with places, Spinning full, the
 * premium Zumba, the streamed Pilates, Ciclo with numbered seats, Remo on a room map), searched and filtered,
 * favourites, a class's description, booking through the hub, the calendar, cancelling, the
 * waiting list, entering a class, and my reservations.
 */
@RunWith(AndroidJUnit4::class)
// A tall screen, so the header and every class row are laid out
@Config(qualifiers = "h1600dp")
class TimetableTest {

    /**
     * Empty, because activities are started by the app driver and not by this rule; with no order
     * given it sits outside the AppRule (order 1).
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Supplies the stub backend and its store, which the tests read and seed.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Taken from the rule in logIn, so it is only valid once a test has started.
     */
    private lateinit var backend: StubBackend
    private lateinit var home: Activity
    /**
     * Set only by openTimetable; waitFor checks whether it is initialized before listing the
     * screen's texts.
     */
    private lateinit var timetable: FragmentActivity

    @Before
    fun logIn() {
        // The booking hub is the process's one connection (BookingHub.instance): each test is a new process
        BookingHub.instance?.hubConnection?.stop()
        // Dropping the instance after stopping its connection keeps a hub from an earlier test out
        // of this one.
        BookingHub.instance = null
        backend = app.backend
        home = AppDriver.logInToHome()
    }

    private fun openTimetable() {
        // Returns null until a Reservar clase node exists, so waitFor keeps retrying; waitForIdle
        // comes first so that Compose has settled before the query.
        waitFor {
            compose.waitForIdle()
            compose.onAllNodesWithText("Reservar clase").takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
        }.performClick()
        // The activity that the tap started, cast because its fragments are reached through
        // supportFragmentManager.
        timetable = AppDriver.startNext(home) as FragmentActivity
        // Waits until the list has bound a Yoga row, which is the first sign that today's classes
        // have arrived.
        row("Yoga")
        // The hub has joined and given its connection id, which a booking is sent with
        waitFor { fragments(timetable.supportFragmentManager).filterIsInstance<TimetableBookingFragment>().first().viewModel.connectionId.takeIf { it.isNotEmpty() } }
    }

    /**
     * Bookings are seeded before the screen opens, so that the first fetch already sees them.
     */
    @Test
    fun theDaysClassesAreListedByDayAndWeekAndSearchedByActivityOrInstructor() {
        // Ana holds Pilates tomorrow and Yoga a week after
        val tomorrow = LocalDate.now().plusDays(1)
        book(tomorrow, "Pilates")
        book(tomorrow.plusDays(7), "Yoga")
        openTimetable()
        // The names in the order of the laid-out rows, the header excluded.
        assertEquals(listOf("Yoga", "Spinning", "Zumba", "Pilates", "Ciclo", "Remo"), classes())
        assertEquals("12 places left", status("Yoga"))
        assertEquals("Fully booked", status("Spinning"))

        // The search runs only after its delay, so each result is awaited rather than read at
        // once.
        search("elena")
        waitFor { classes().takeIf { it == listOf("Yoga", "Pilates") } }
        search("spin")
        waitFor { classes().takeIf { it == listOf("Spinning") } }
        search("")
        // An empty query brings back all six rows.
        waitFor { classes().takeIf { it.size == 6 } }

        // Tomorrow on the week strip, then the next week
        click(views(header()).filterIsInstance<ItemDaySelector>().first { it.getDateAssignedString() == tomorrow.toString() })
        // Selecting tomorrow refetches, and the Pilates booked by book() then shows Booked.
        waitFor { status("Pilates").takeIf { it == "Booked" } }
        assertEquals("12 places left", status("Yoga"))
        // The strip names the month and the days in English
        assertTrue(texts(header()).contains(tomorrow.format(DateTimeFormatter.ofPattern("MMMM | yyyy", Locale.ENGLISH))))
        // The day cells of the week strip, each carrying its date as an ISO string.
        val strip = views(header()).filterIsInstance<ItemDaySelector>()
        // Each cell's letter must equal the narrow English name of its own date's weekday, so a
        // strip that is shifted by a day fails.
        assertEquals(strip.map { LocalDate.parse(it.getDateAssignedString()).dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.ENGLISH) },
            strip.map { it.findViewById<TextView>(R.id.txt_letter_day).text.toString() })
        // The calendar icon opens the picker on the selected day; once it is cancelled the strip still answers
        click(views(header()).filterIsInstance<CalendarWeekSelector>().first().calendarWeekSelectorBinding.calendarIcon)
        // The latest dialog is the one the icon opened; the cast fails if the icon opened anything
        // else.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals("the picker opens on the selected day", tomorrow.dayOfMonth, picker.datePicker.dayOfMonth)
        picker.cancel()
        // The arrow moves the selection seven days on, to the day that holds the second seeded
        // Yoga booking.
        click(header().findViewById(R.id.iv_right_arrow))
        assertEquals("the next-week arrow answers after the picker", tomorrow.plusDays(7).toString(),
            views(header()).filterIsInstance<CalendarWeekSelector>().first().getDaySelectedString())
        waitFor { status("Yoga").takeIf { it == "Booked" } }
        assertEquals("10 places left", status("Pilates"))
    }

    /**
     * Adds the member's id straight to the schedule's bookedBy, with no hub involved. It picks the
     * first schedule that schedulesOn(1, day) gives whose activity name matches, and throws if
     * none matches. The store is locked, as every read and write of it in this class is.
     */
    private fun book(day: LocalDate, name: String) = synchronized(backend.store) {
        backend.store.booking.schedulesOn(1, day).first { it.template.activity.get("name").asString == name }.bookedBy += 501
    }

    @Test
    fun aClassIsBookedThroughTheHubAddedToTheCalendarThenCancelled() {
        // No seeded booking here: the member books Yoga from the screen.
        openTimetable()
        open("Yoga")
        click(action("Yoga"))

        // The hub confirms the booking; adding it to the calendar is offered
        waitFor { text("Booking completed") }
        click(text("Add to calendar")!!)
        // nextStartedActivity is null until some activity has been started, so the calendar insert
        // is polled for.
        val event = waitFor { shadowOf(timetable).nextStartedActivity }
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals("Yoga", event.getStringExtra(CalendarContract.Events.TITLE))
        waitFor { status("Yoga").takeIf { it == "Booked" } }
        // Exactly one booking is stored, the member's (501).
        assertEquals(listOf(501), yoga().bookedBy)

        assertEquals("Cancel booking", action("Yoga").text.toString())
        click(action("Yoga"))
        click(waitFor { text("Yes") })
        waitFor { status("Yoga").takeIf { it == "12 places left" } }
        assertEquals(emptyList<Int>(), yoga().bookedBy)
        // text() returns null once no shown TextView carries that text.
        assertNull("the warning closes after its Yes, so no second cancel can be sent", text("Yes"))
        // Moves the looper's clock past the booking's time-out, so that any pending time-out
        // callback would run and show Try again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertNull("no time-out follows the cancel", text("Try again"))
    }

    @Test
    fun aClassBookedBeforeIsCancelledAndNoTimeOutFollows() {
        // Booked in the store before opening, so the row opens on the cancel action.
        book(LocalDate.now(), "Yoga")
        openTimetable()
        open("Yoga")
        click(action("Yoga"))
        click(waitFor { text("Yes") })
        waitFor { status("Yoga").takeIf { it == "12 places left" } }
        // The booking's ten-second time-out passes with no result screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertNull(text("Try again"))
    }

    @Test
    fun aClassFilledMeanwhileIsRefusedWithTheHubsMessage() {
        openTimetable()
        open("Yoga")
        // Meanwhile other members take Yoga's twelve places
        synchronized(backend.store) { today("Yoga").bookedBy += (1..12).map { 1000 + it } }
        click(action("Yoga"))

        // The refusal comes as a toast, polled until its text matches.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "There are no places left in this class" } }
        // The refused member's id was never stored.
        assertFalse(501 in today("Yoga").bookedBy)
    }

    @Test
    fun aFullClassTakesTheMemberOnItsWaitingListUntilSheLeavesIt() {
        openTimetable()
        open("Spinning")
        // A full class offers the waiting list instead of a booking.
        assertEquals("Join the waiting list", action("Spinning").text.toString())
        click(action("Spinning"))
        // Two modes: told when a place is freed, or booked automatically
        // Ticking one, then the other, leaves only the last ticked
        click(waitFor { text("Notify me") })
        click(waitFor { text("We will book the place for you as soon as it is free.") })
        // The option is a RadioButton, so its checked state shows whether the second tap cleared
        // it.
        assertFalse("Notify me is unticked by the automatic option", (text("Notify me") as RadioButton).isChecked)
        click(text("Confirm")!!)

        waitFor { status("Spinning").takeIf { it == "On the waiting list" } }
        // The waiting list maps each member's id to a mode; the automatic choice is stored as 0.
        assertEquals("the automatic mode is stored", mapOf(501 to 0), spinning().waitingList)

        open("Spinning")
        assertEquals("Leave the waiting list", action("Spinning").text.toString())
        click(action("Spinning"))
        click(waitFor { text("Confirm") })
        waitFor { status("Spinning").takeIf { it == "Fully booked" } }
        assertTrue(spinning().waitingList.isEmpty())
        assertNull("the leave-waiting-list warning closes after its Confirm", text("Confirm"))
    }

    @Test
    fun aFavouriteActivityIsMarkedAndShownAlone() {
        openTimetable()
        open("Pilates")
        toggle(favouriteSwitch("Pilates"))
        // Waits until the backend holds activity 13 among the member's favourites.
        waitFor { synchronized(backend.store) { backend.store.booking.favoritesOf(501).takeIf { 13 in it } } }
        // The backend's answer reaches the screen's list: every Pilates class is marked
        waitFor {
            // Reads the adapter's items rather than the views, so that every Pilates schedule
            // counts, including rows that are not laid out. takeIf needs a non-empty list because
            // all() is true on an empty one.
            fragments(timetable.supportFragmentManager).filterIsInstance<TimetableBookingFragment>().first().adapter!!.listReservations
                .filterIsInstance<Schedule>().filter { it.activity.id == 13 }.takeIf { it.isNotEmpty() && it.all { it.favorite } }
        }

        // Favourites only: the header's switch
        toggle(headerSwitch())
        // With favourites only, one row is left.
        waitFor { classes().takeIf { it == listOf("Pilates") } }
    }

    @Test
    fun aClassesDescriptionOpensFromItsRow() {
        openTimetable()
        open("Yoga")
        // Waits for the link inside the Yoga row's opened detail.
        click(textIn(row("Yoga"), "See description"))
        waitFor { text("Posturas y respiración") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun myReservationsListTheComingClassesByDayAndOneIsCancelled() {
        // Ana booked yesterday's Yoga, and tomorrow's Yoga, Pilates and Ciclo (its seat 2)
        val tomorrow = LocalDate.now().plusDays(1)
        // Yesterday's booking must be left out of the coming reservations.
        listOf(LocalDate.now().minusDays(1) to "Yoga", tomorrow to "Yoga", tomorrow to "Pilates", tomorrow to "Ciclo").forEach { (day, name) -> book(day, name) }
        // The seated class is picked by its seatByRow; seat numbers start at 1, so seat 2 is drawn
        // as grid child 1.
        synchronized(backend.store) { backend.store.booking.schedulesOn(1, tomorrow).first { it.template.seatByRow != null }.seats[501] = 2 }
        openTimetable()
        // Tab 1 holds my reservations.
        val tabs = views(timetable.window.decorView).filterIsInstance<TabLayout>().first()
        tabs.getTabAt(1)!!.select()
        // Lets the tab switch and its fragment's first load run before the list is read.
        AppDriver.idle()

        // Only the coming day, under its date in the centre's pattern
        waitFor { reservations().takeIf { it == listOf("Yoga", "Pilates", "Ciclo") } }
        // The same pattern the screen uses for the day header, two digits each for day and month.
        val header = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy").format(tomorrow)
        waitFor { text(header) }

        // Ciclo's seats at a place's size: the regular's taken, Ana's a disc of its own colour, the rest free rings
        click(reservation("Ciclo"))
        // Waits until the card's grid is shown with all six seats, since seats() needs them laid
        // out and drawn.
        val seats = seats(waitFor { reservation("Ciclo").findViewById<GridView>(R.id.gridview_booking_detail_place_selector)?.takeIf { it.isShown && it.childCount == 6 } })
        val taken = timetable.getColor(R.color.place_color_disable)
        // A taken seat is one colour from its edge to its inside, with its number drawn on top.
        assertEquals(Triple(taken, taken, true), seats[0])
        // The member's own seat is a filled disc: edge and inside match, and the colour is neither
        // transparent (0) nor the taken colour.
        assertTrue("Ana's seat (edge, inside, number shown): ${seats[1]}", seats[1].first == seats[1].second && seats[1].second !in listOf(0, taken) && seats[1].third)
        // A free seat has the same edge colour as the member's but an empty inside, 0 being the
        // untouched pixel of the fresh bitmap.
        assertEquals(Triple(seats[1].first, 0, true), seats[2])

        val yoga = reservation("Yoga")
        click(yoga)
        // The cancel button of the Yoga card, found among the card's TextViews once it is shown.
        click(waitFor { views(reservation("Yoga")).filterIsInstance<TextView>().firstOrNull { it.id == R.id.btn_booking_detail_action && it.isShown } })
        click(waitFor { text("Yes") })
        waitFor { reservations().takeIf { it == listOf("Pilates", "Ciclo") } }
        // The first of tomorrow's schedules must have no bookings left.
        assertTrue(synchronized(backend.store) { backend.store.booking.schedulesOn(1, tomorrow).first().bookedBy.isEmpty() })
        assertNull("the warning closes after its Yes, so no second cancel can be sent", text("Yes"))
    }

    @Test
    fun aFavouriteSetInMyReservationsMarksEveryBookingOfItsActivity() {
        // Ana booked Yoga tomorrow and a week after
        val tomorrow = LocalDate.now().plusDays(1)
        book(tomorrow, "Yoga")
        book(tomorrow.plusDays(7), "Yoga")
        openTimetable()
        views(timetable.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        waitFor { reservations().takeIf { it == listOf("Yoga", "Yoga") } }

        click(reservation("Yoga"))
        // The switch of the first Yoga card only.
        toggle(views(reservation("Yoga")).filterIsInstance<CustomCompactSwitch>().first())
        // Waits until the view model has published the favourite change.
        waitFor { fragments(timetable.supportFragmentManager).filterIsInstance<MyReservationsFragment>().first().viewModel.favoriteActivityLiveData.value }
        // A short further run of the looper lets the second Yoga card rebind with the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue("the other Yoga booking shows the favourite too",
            views(reservation("Yoga", 1)).filterIsInstance<CustomCompactSwitch>().first().isChecked)
    }

    @Test
    fun myReservationsKeepEachClasssOwnSeats() {
        // Tomorrow's Ciclo (6 seats) and Yoga, given numbered seats here (12, 4 a row)
        synchronized(backend.store) {
            // Reads the seed from the stubs.dir directory, or from stubs relative to the working
            // directory when the property is unset.
            val seed = JsonParser.parseReader(File(System.getProperty("stubs.dir") ?: "stubs", "seed.json").reader()).asJsonObject
            // Gives class 101 a row width of 4, so that its twelve places become a numbered grid.
            seed.getAsJsonObject("booking").getAsJsonArray("classes").map { it.asJsonObject }.first { it.get("id").asInt == 101 }.addProperty("seatByRow", 4)
            // Replaces the store's booking data with the edited seed before anything is booked or
            // fetched.
            backend.store.booking.reseed(seed)
        }
        val tomorrow = LocalDate.now().plusDays(1)
        book(tomorrow, "Yoga")
        book(tomorrow, "Ciclo")
        openTimetable()
        views(timetable.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        AppDriver.idle()

        // Waits for the card's grid with exactly [count] seats, so a card showing another class's
        // seats times out.
        fun grid(name: String, count: Int) = waitFor { reservation(name).findViewById<GridView>(R.id.gridview_booking_detail_place_selector)?.takeIf { it.isShown && it.childCount == count } }
        click(reservation("Ciclo"))
        grid("Ciclo", 6)
        click(reservation("Yoga"))
        grid("Yoga", 12)
        // Opening Yoga's twelve seats must leave Ciclo's grid at six.
        assertEquals(6, reservation("Ciclo").findViewById<GridView>(R.id.gridview_booking_detail_place_selector).childCount)
    }

    /**
     * Each seat of [grid] as laid out, at least a place's size (size_place_selector), drawn: its colour at
     * its left edge and a quarter across its middle row, and whether its middle shows another colour (its number);
     * drawing a colour over itself can round a channel by one or two, so only a wider gap counts as another colour.
     */
    private fun seats(grid: GridView): List<Triple<Int, Int, Boolean>> = (0 until grid.childCount).map { grid.getChildAt(it) }.map { seat ->
        val size = seat.resources.getDimension(R.dimen.size_place_selector).toInt()
        // Seats smaller than a place's size would make the sampled points meaningless, so the test
        // fails here first.
        assertTrue("a seat of ${seat.width}x${seat.height} px", seat.width >= size && seat.height >= size)
        // Draws the seat alone into a fresh bitmap, where every pixel it leaves untouched is 0.
        val drawn = Bitmap.createBitmap(seat.width, seat.height, Bitmap.Config.ARGB_8888).also { seat.draw(Canvas(it)) }
        // A quarter across, so the sample lies inside the ring but off the centred number.
        val inside = drawn.getPixel(seat.width / 4, seat.height / 2)
        // Compares each of the four 8-bit channels (shifts 0, 8, 16 and 24). For example,
        // 0xFF102030 against 0xFF10202A differs by 6 in one channel, so it is not another colour,
        // while a gap of 9 would be.
        val other = { c: Int -> (0..24 step 8).any { Math.abs((c shr it and 255) - (inside shr it and 255)) > 8 } }
        // The number is sought in the middle third of the seat in both directions.
        Triple(drawn.getPixel(1, seat.height / 2), inside,
            (seat.width / 3 until seat.width * 2 / 3).any { x -> (seat.height / 3 until seat.height * 2 / 3).any { other(drawn.getPixel(x, it)) } })
    }

    /**
     * Only the laid-out name views of my reservations.
     */
    private fun reservationRows(): List<TextView> {
        AppDriver.idle()
        // Empty while the reservations list is not on screen, so callers that wait simply retry.
        val list = timetable.findViewById<RecyclerView>(R.id.rv_my_reservations) ?: return emptyList()
        return views(list).filterIsInstance<TextView>().filter { it.id == R.id.tv_booking_detail_name }
    }

    private fun reservations(): List<String> = reservationRows().map { it.text.toString() }

    /** The card of a reservation, the [index]th of that name (the row that opens its detail). */
    private fun reservation(name: String, index: Int = 0): View {
        // Waits until at least index+1 reservations of that name are shown.
        var view: View = waitFor { reservationRows().filter { it.text.toString() == name }.getOrNull(index) }
        // Climbs from the name to the first ancestor that contains the detail content, which is
        // the card; findViewById also searches the view itself.
        while (view.findViewById<View>(R.id.ly_booking_detail_content) == null) view = view.parent as View
        return view
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aClassWithNumberedSeatsIsBookedOnTheChosenSeat() {
        openTimetable()
        // Ciclo's first seat is a regular's
        click(row("Ciclo"))
        // The row's detail opens with the grid, awaited until all six seats are shown.
        val grid = waitFor { row("Ciclo").findViewById<GridView>(R.id.gridview_booking_detail_place_selector)?.takeIf { it.isShown && it.childCount == 6 } }
        // Booking stays off until a free seat is chosen.
        assertFalse(action("Ciclo").isEnabled)
        // Seats at a place's size: a free seat's number inside a ring of its colour, the regular's on a disc of the taken colour
        val seats = seats(grid)
        // The free colour is taken from a free seat's number, which the ring shares.
        val free = grid.getChildAt(1).findViewById<TextView>(R.id.tv_unit_place_position).currentTextColor
        assertEquals(Triple(free, 0, true), seats[1])
        val taken = timetable.getColor(R.color.place_color_disable)
        assertEquals(Triple(taken, taken, true), seats[0])

        // The taken seat stays taken; the chosen seat becomes her own disc, and choosing another moves it
        click(grid.getChildAt(0))
        // Tapping the regular's seat changes neither its drawing nor the action.
        assertEquals(Triple(taken, taken, true), seats(grid)[0])
        assertFalse("a taken seat can't be booked", action("Ciclo").isEnabled)
        click(grid.getChildAt(1))
        assertEquals(Triple(free, free, true), seats(grid)[1])
        click(grid.getChildAt(2))
        // Choosing seat 3 returns seat 2 to a free ring, so only one seat is ever the member's.
        assertEquals(listOf(Triple(free, 0, true), Triple(free, free, true)), seats(grid).subList(1, 3))
        click(action("Ciclo"))

        // Dismisses the dialog that follows the booking.
        click(waitFor { text("Not necessary") })
        waitFor { status("Ciclo").takeIf { it == "Booked" } }
        // The regular (502) keeps seat 1 and the member gets seat 3, grid child 2.
        assertEquals(mapOf(502 to 1, 501 to 3), today("Ciclo").seats)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aClassWithARoomMapIsBookedOnThePlaceChosenOnIt() {
        openTimetable()
        click(row("Remo"))
        // The room map is Compose, so its labels are awaited as semantics nodes.
        waitFor { compose.onAllNodesWithText("B2").fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        assertFalse(action("Remo").isEnabled)
        // A2 is a rowing machine and B1 a spinning bike, both free: each shows its own icon
        assertNotEquals(placeIcon("A2"), placeIcon("B1"))

        // A1 is a regular's: taking it does nothing; B2 is free
        compose.onNodeWithText("A1").performClick()
        // A tap on the taken A1 leaves the action disabled.
        assertFalse(action("Remo").isEnabled)
        compose.onNodeWithText("B2").performClick()
        click(action("Remo"))

        waitFor { status("Remo").takeIf { it == "Booked" } }
        // Room places are stored by their string ids, not by seat numbers.
        assertEquals(mapOf(502 to "p-a1", 501 to "p-b2"), today("Remo").places)
    }

    @Test
    fun aPremiumClassIsRefusedAndLeadsToTheCreditsPage() {
        openTimetable()
        open("Zumba")
        click(action("Zumba"))

        // The hub refuses it until the member pays
        click(waitFor { text("Comprar créditos") })
        // The hub's refusal offers buying credits, which starts the web page.
        val page = waitFor { shadowOf(timetable).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // Only the end of the URL is checked, against the credits path resource.
        assertTrue(page.getStringExtra("URL_CUSTOM")!!.endsWith(timetable.getString(R.string.url_base_easy_query_redirect_credits)))
        // The refused premium class stays unbooked.
        assertTrue(today("Zumba").bookedBy.isEmpty())
    }

    @Test
    fun aBookedStreamedClassIsEnteredThroughItsLink() {
        book(LocalDate.now(), "Pilates")
        openTimetable()
        open("Pilates")
        assertEquals("Join the class", action("Pilates").text.toString())
        click(action("Pilates"))

        // Joining a booked streamed class starts a view intent on the class's link.
        val link = waitFor { shadowOf(timetable).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://zoom.us/j/5550103", link.dataString)
    }

    @Test
    fun theFilterByActivityGroupComesBackToTheTimetable() {
        openTimetable()
        // The filter button lives in the header row.
        click(header().findViewById(R.id.btn_filter_in_search))
        val opened = waitFor { shadowOf(timetable).nextStartedActivity }
        // Robolectric does not start the next activity by itself, so the driver starts the
        // recorded intent.
        val filter = AppDriver.start(opened)

        waitFor { compose.onAllNodesWithText("Ciclo indoor").takeIf { it.fetchSemanticsNodes().isNotEmpty() } }.onFirst().performClick()
        compose.onAllNodesWithText("Confirm").onFirst().performClick()
        AppDriver.idle()
        // Confirming finishes the filter screen with its result.
        assertTrue(filter.isFinishing)

        val result = shadowOf(filter)
        // The finished activity's result is handed back to the timetable by hand, since
        // Robolectric does not deliver it on its own.
        shadowOf(timetable).receiveResult(opened, result.resultCode, result.resultIntent)
        // Only the classes of the chosen group remain.
        waitFor { classes().takeIf { it == listOf("Spinning", "Ciclo", "Remo") } }
    }

    // --- the timetable's views

    private fun list(): RecyclerView = timetable.findViewById(R.id.rv_timetable_booking_list)

    /**
     * Only the children that the RecyclerView has laid out, which is why the screen is made tall.
     */
    private fun rows(): List<View> = list().let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * The header is the one row with no class name view.
     */
    private fun header(): View = rows().first { it.findViewById<View>(R.id.tv_booking_detail_name) == null }

    /**
     * Idles first so that a pending refresh is bound before the names are read.
     */
    private fun classes(): List<String> {
        AppDriver.idle()
        return rows().mapNotNull { it.findViewById<TextView>(R.id.tv_booking_detail_name)?.text?.toString() }
    }

    /**
     * Waits until a row with that name is laid out.
     */
    private fun row(name: String): View = waitFor {
        rows().firstOrNull { it.findViewById<TextView>(R.id.tv_booking_detail_name)?.text?.toString() == name }
    }

    /**
     * The status text of a row, such as a count of places or Booked.
     */
    private fun status(name: String): String = row(name).findViewById<TextView>(R.id.tv_booking_detail_action).text.toString()

    /** Opens the row's detail (the data, the favourite switch and the action button). */
    private fun open(name: String) {
        // Tapping a row toggles its detail, so it is only tapped while the detail is closed.
        val content = row(name).findViewById<View>(R.id.ly_booking_detail_content)
        if (content.visibility != View.VISIBLE) click(row(name))
    }

    /**
     * The action button is awaited until shown, because the detail opens asynchronously.
     */
    private fun action(name: String): TextView = waitFor {
        row(name).findViewById<TextView>(R.id.btn_booking_detail_action)?.takeIf { it.isShown }
    }

    private fun favouriteSwitch(name: String) = views(row(name)).filterIsInstance<CustomCompactSwitch>().first()

    private fun headerSwitch() = views(header()).filterIsInstance<CustomCompactSwitch>().first()

    /** Turns the switch on as its Compose switch does on a tap (CheckedChangeHandler). */
    private fun toggle(switch: CustomCompactSwitch) {
        // Calls the handler with the opposite of the current state, as a tap would; the idle lets
        // the resulting request start.
        CheckedChangeHandler(switch).invoke(!switch.isChecked)
        AppDriver.idle()
    }

    /** Types [text] in the search; it runs a second after the member stops typing (the caller waits for the list). */
    private fun search(text: String) {
        // Only sets the text; the delayed search runs during the caller's waitFor.
        views(header()).filterIsInstance<EditText>().first().setText(text)
    }

    // --- views anywhere on screen, dialogs included

    private fun roots(): List<View> = listOf(timetable.window.decorView) +
        fragments(timetable.supportFragmentManager).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }

    /**
     * Waits for a shown TextView with that text inside [root].
     */
    private fun textIn(root: View, text: String): TextView =
        waitFor { views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown } }

    /**
     * Idles, then returns the match or null, with no waiting.
     */
    private fun text(text: String): TextView? {
        AppDriver.idle()
        // Dialog roots come after the activity's decor view, so lastOrNull prefers a dialog's text
        // over the screen's.
        return roots().flatMap { views(it) }.filterIsInstance<TextView>().lastOrNull { it.text.toString() == text && it.isShown }
    }

    /**
     * Runs the main looper, its clock going on (the search's and the dialogs' delayed steps), until
     * [value] gives a result; on a time-out it tells what the screen shows.
     */
    private fun <T> waitFor(value: () -> T?): T {
        // Ten seconds of wall-clock time, separate from the looper clock that idleFor advances.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Each pass moves the looper's clock by 20 ms, so delayed callbacks become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The first non-null value ends the wait.
            value()?.let { return it }
            // Throws with every shown text and the latest toast; the isInitialized check keeps
            // this working before the timetable is open.
            check(System.currentTimeMillis() < deadline) {
                "Timed out; the screen shows " + (if (::timetable.isInitialized) roots().flatMap { views(it) }
                    .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } else "") +
                    ", toast " + ShadowToast.getTextOfLatestToast()
            }
            // Real time passes too, so work on other threads, such as the backend's and the hub's,
            // can answer.
            Thread.sleep(20)
        }
    }

    /** The pixels of a room-map place's circle (its icon), above its label. */
    private fun placeIcon(name: String): List<Int> = compose.onNodeWithText(name).captureToImage().asAndroidBitmap()
        .let { b -> IntArray(b.width * b.width).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.width) }.toList() }

    /**
     * Every click is followed by an idle, so that its handlers have run before the next read.
     */
    private fun click(view: View) {
        view.performClick()
        AppDriver.idle()
    }

    // --- the backend's store

    private fun today(name: String) = synchronized(backend.store) {
        // The first of today's schedules with that activity name; it throws if there is none.
        backend.store.booking.schedules.values.first { it.date == LocalDate.now() && it.template.activity.get("name").asString == name }
    }

    /**
     * Named views on today's schedules, read fresh from the store on every call.
     */
    private fun yoga() = today("Yoga")

    private fun spinning() = today("Spinning")
}
