/*
 * Checks the booking rules through the app's repositories rather than the screens; the
 * repositories are fetched from Koin's global context after a real login in setUp. Each test looks
 * a class up by name in tomorrow's calendar. It then books, cancels, joins a waiting list or asks
 * for access with runBlocking, and reads the calendar or the reservation history again. That way
 * every assertion sees the backend's state after the call. Failures are checked by their Result
 * type and, for access and the waiting list, by the error code the backend returns.
 */
package booking

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import apiresult.Result
import booking.repository.BookActivityRepository
import booking.repository.BookingPlacesRepository
import booking.repository.CalendarAppRepository
import booking.repository.CancelActivityRepository
import booking.repository.ReservationHistoryRepository
import booking.repository.ValidateAccessRepository
import booking.repository.WaitingListRepository
import booking.repository.WaitingListRepository.WaitingListAddMode
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import testsupport.AppDriver
import testsupport.AppRule
import java.time.LocalDate

/**
 * The booking rules the timetable rests on, through the program's repositories after the real
 * login: a booked class is listed in my reservations until it is cancelled, a full class is
 * refused, a numbered seat or a place on the room map is booked once, only a full class has a waiting list, and only a booked
 * class can be entered.
 */
@RunWith(AndroidJUnit4::class)
class BookingRulesTest {

    // The home's Compose screen runs on the rule's clock while the login lands there
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Tomorrow, so that no class of the day has ended whenever the test runs. */
    private val day = LocalDate.now().plusDays(1).toString()

    @get:Rule(order = 1)
    val app = AppRule()

    @Before
    fun setUp() {
        // Every test starts from home after a real login, so the repositories act for that member.
        AppDriver.logInToHome()
    }

    /**
     * Reads the calendar afresh on each call, so a state read after a booking is the backend's new
     * one. The cast throws on a failed call, and first throws if no class of that name is on the
     * first day.
     */
    private fun classNamed(name: String) = runBlocking {
        val calendar = GlobalContext.get().get<CalendarAppRepository>().getCalendarApp(day)
        (calendar as Result.Success).data.calendar[0].schedules.first { it.activity.name == name }
    }

    /**
     * Flattens the history's days into the names of the booked classes, e.g. ["Yoga"] after one
     * booking.
     */
    private fun myReservations() = runBlocking {
        val history = GlobalContext.get().get<ReservationHistoryRepository>().getReservationHistory()
        (history as Result.Success).data.calendar.flatMap { it.schedules }.map { it.activity.name }
    }

    @Test
    fun aBookedClassIsListedUntilItIsCancelled() {
        val yoga = classNamed("Yoga")
        val booking: BookActivityRepository = GlobalContext.get().get()

        assertTrue(runBlocking { booking.bookActivity(yoga.id, null, "", false) } is Result.Success)
        assertEquals(listOf("Yoga"), myReservations())
        // The calendar, fetched again, reports the class's changed booking state.
        assertEquals(3, classNamed("Yoga").bookingState)

        val cancel: CancelActivityRepository = GlobalContext.get().get()
        assertTrue(runBlocking { cancel.deleteBooking(yoga.id, "") } is Result.Success)
        assertEquals(emptyList<String>(), myReservations())
    }

    @Test
    fun aFullClassIsRefused() {
        val spinning = classNamed("Spinning")
        // The class's state is checked first, so the refusal below cannot come from another cause.
        assertEquals(2, spinning.bookingState)

        val result = runBlocking { GlobalContext.get().get<BookActivityRepository>().bookActivity(spinning.id, null, "", false) }

        assertTrue(result is Result.Failure)
        // The refusal left nothing in the history.
        assertEquals(emptyList<String>(), myReservations())
    }

    @Test
    fun aNumberedSeatIsBookedOnlyWhileFree() {
        val ciclo = classNamed("Ciclo")
        val booking: BookActivityRepository = GlobalContext.get().get()
        val places: BookingPlacesRepository = GlobalContext.get().get()

        // Seat 1 is a regular's
        assertTrue(runBlocking { booking.bookActivity(ciclo.id, 1, "", false) } is Result.Failure)
        // A free seat number is accepted.
        assertTrue(runBlocking { booking.bookActivity(ciclo.id, 3, "", false) } is Result.Success)

        val seats = runBlocking { places.getBookingPlaces(ciclo.id) }
        // The numbered layout is flattened and turned into one reservation per seat. The first
        // three entries are read as seats 1, 2 and 3: taken, free, and the one just booked.
        val numbered = places.toPlaceReservations(places.flattenPlaces((seats as Result.Success).data.bookingPlaceNumbered!!))
        assertEquals(
            listOf(PlaceReservationState.OCCUPIED_PLACE, PlaceReservationState.FREE_PLACE, PlaceReservationState.YOUR_PLACE),
            numbered.take(3).map { it.state }
        )
    }

    @Test
    fun aPlaceOnTheRoomMapIsBookedOnlyWhileFreeAndOpen() {
        val remo = classNamed("Remo")
        val booking: BookActivityRepository = GlobalContext.get().get()

        // A1 is a regular's, A3 is out of use
        assertTrue(runBlocking { booking.bookActivity(remo.id, "p-a1", "", false) } is Result.Failure)
        assertTrue(runBlocking { booking.bookActivity(remo.id, "p-a3", "", false) } is Result.Failure)
        // Only a free position that is in use is accepted.
        assertTrue(runBlocking { booking.bookActivity(remo.id, "p-b1", "", false) } is Result.Success)

        val map = runBlocking { GlobalContext.get().get<BookingPlacesRepository>().getBookingPlaces(remo.id) }
        // Lists the map's positions in order with their states after the three attempts; the
        // refused ones keep their states.
        assertEquals(listOf(1, 0, 0, 2, 0), (map as Result.Success).data.bookingPlaceMap!!.positions.map { it.state })
    }

    @Test
    fun onlyABookedClassCanBeEntered() {
        val pilates = classNamed("Pilates")
        val access: ValidateAccessRepository = GlobalContext.get().get()

        val refused = runBlocking { access.validateAccess(pilates.id) }
        // Before any booking, the access check fails with an ErrorArray, and its first code is
        // asserted.
        assertEquals(7001, ((refused as Result.Failure).data as ErrorArray).errors[0].code)

        // The booking's result is not checked here; the second access check is what shows it took
        // effect.
        runBlocking { GlobalContext.get().get<BookActivityRepository>().bookActivity(pilates.id, null, "", false) }
        assertTrue(runBlocking { access.validateAccess(pilates.id) } is Result.Success)
    }

    @Test
    fun onlyAFullClassTakesAWaitingList() {
        val waitingList: WaitingListRepository = GlobalContext.get().get()

        // A class with free places refuses a waiting list and answers with a single ErrorData.
        val refused = runBlocking { waitingList.addToWaitingList(WaitingListAddMode.NOTIFICATION, classNamed("Yoga").id) }
        assertEquals(1030, ((refused as Result.Failure).data as ErrorData).code)

        val spinning = classNamed("Spinning")
        assertTrue(runBlocking { waitingList.addToWaitingList(WaitingListAddMode.AUTOMATIC, spinning.id) } is Result.Success)
        // Joining changes the full class's state, and leaving restores the value it had before.
        assertEquals(14, classNamed("Spinning").bookingState)
        assertTrue(runBlocking { waitingList.cancelToWaitingList(spinning.id) } is Result.Success)
        assertEquals(2, classNamed("Spinning").bookingState)
    }
}
