package training

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import calendar.CalendarScreen
import calendar.ui.CalendarLog
import com.proyecto.sportclub.custom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.views
import testsupport.waitForShown
import testsupport.clickCard
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.time.ZoneId

/**
 * The training calendar that the profile tab shows, after the real login: the
 * month of the member's logs from the backend, the selected day's logs, another day selected, and a
 * logged session opened (the profile tab hands it to CalendarDetailsActivity), and a booked class's
 * detail that CalendarDetailsActivity shows.
 */
@RunWith(AndroidJUnit4::class)
class TrainingCalendarTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun shownText(activity: ComponentActivity, text: String): TextView? = views(activity.window.decorView)
        .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun waitForShown(activity: ComponentActivity, text: String) = compose.waitForShown(activity, text)

    /** The calendar opens on today in the member's time zone (her settings' UTC), not the machine's. */
    private fun today() = LocalDate.now(ZoneId.of(MEMBER_ZONE))

    private companion object {
        const val MEMBER_ZONE = "UTC"
    }

    /** Clicks the calendar's card that holds [label]. */
    private fun clickCard(label: View) = compose.clickCard(label)

    @Test
    fun aBookedClassOfTheDayOpensItsDetail() {
        // Ana has booked today's yoga class (09:00 to 10:00)
        synchronized(backend.store) {
            backend.store.booking.schedulesOn(1, today()).first { it.template.id == 101 }.bookedBy += 501
        }
        val home = AppDriver.logInToHome() as ComponentActivity
        home.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                CalendarScreen(
                    onClickWorkout = {},
                    onClickSession = {},
                    onClickActivityOrSport = {},
                    // as the profile tab opens a booked class
                    onClickBookedActivity = {
                        home.startActivity(Intent().setClassName(home, "com.zalnerix.training.calendar.activity.CalendarDetailsActivity")
                            .putExtras(bundleOf("logType" to 14, "bookedActivity" to it)))
                    },
                    onClickProgramEvent = {},
                    onAddNewActivity = {}
                )
            }
        }
        clickCard(waitForShown(home, "Yoga"))
        val detail = AppDriver.startNext(home)
        AppDriver.waitFor { compose.onAllNodesWithText("60 min").fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNodeWithText("09:00").assertExists()
        compose.onNodeWithText(today().toString()).assertExists()

        // Its back arrow closes it
        compose.onNodeWithContentDescription(detail.getString(R.string.txt_close)).performSemanticsAction(SemanticsActions.OnClick)
        AppDriver.idle()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theDatePickerOpenedWhileTheMonthLoadsShowsOnceAndClosesWithTheCalendar() {
        val home = AppDriver.logInToHome() as ComponentActivity
        var shown by mutableStateOf(true)
        fun pickers() = ShadowDialog.getShownDialogs().count { it is DatePickerDialog && it.isShowing }
        // The backend is busy while the month loads; the member taps the calendar icon (between the arrows) meanwhile
        synchronized(backend.store) {
            home.setContent { if (shown) CalendarScreen({}, {}, {}, {}, {}, {}) }
            compose.onAllNodes(hasText(" | ", substring = true))[0].onSiblings().filter(hasClickAction())[1].performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            assertEquals(1, pickers())
        }
        val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
        AppDriver.waitFor { true.takeIf { compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() } }
        assertEquals(1, pickers())
        // Leaving the calendar closes it
        shown = false
        compose.waitForIdle()
        assertEquals(0, pickers())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMonthShowsTheSessionsDoneAndADaysLogsOpen() {
        // Session 1 was done today; the calendar opens on today
        val today = Calendar.getInstance(TimeZone.getTimeZone(MEMBER_ZONE))
        synchronized(backend.store) {
            backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions")[0].asJsonObject
                .addProperty("dateCompleted", SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = today.timeZone }.format(today.time) + "T08:30:00")
        }
        val home = AppDriver.logInToHome() as ComponentActivity
        val opened = mutableListOf<CalendarLog>()
        // The profile tab lists it in a scrolling list
        home.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                CalendarScreen(
                    onClickWorkout = {},
                    onClickSession = { opened += it },
                    onClickActivityOrSport = {},
                    onClickBookedActivity = {},
                    onClickProgramEvent = {},
                    onAddNewActivity = {}
                )
            }
        }
        val session = waitForShown(home, "Session 1")
        waitForShown(home, "Full body")

        // The member opens the logged session
        clickCard(session)
        assertEquals(1, AppDriver.waitFor { opened.firstOrNull() }.session!!.numberSession)

        // Another day of the month has no log
        val otherDay = if (today[Calendar.DAY_OF_MONTH] == 1) 2 else today[Calendar.DAY_OF_MONTH] - 1
        val dayLabel = views(home.window.decorView).filterIsInstance<TextView>()
            .first { it.id == R.id.tv_unit_day && it.isShown && it.text.toString() == "$otherDay" }
        // its number is drawn, as laid out, inside a ring of its colour, not on a disc of it
        val ring = Bitmap.createBitmap(dayLabel.width, dayLabel.height, Bitmap.Config.ARGB_8888).also { dayLabel.draw(Canvas(it)) }
        assertNotEquals(dayLabel.currentTextColor, ring.getPixel(dayLabel.width / 4, dayLabel.height / 2))
        assertEquals(dayLabel.currentTextColor, ring.getPixel(1, dayLabel.height / 2))
        (dayLabel.parent.parent as View).performClick()
        AppDriver.waitFor {
            compose.waitForIdle()
            true.takeIf {
                shownText(home, "Session 1") == null &&
                    compose.onAllNodesWithText("No activity logged on this day").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
