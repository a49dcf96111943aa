package calendar

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.widget.NumberPicker
import com.google.gson.JsonArray
import com.proyecto.sportclub.custom.R
import app.calendar.register.RegisterActivityInCalendarViewModel
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.series.BraroVia
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.views
import testsupport.waitForShown
import testsupport.clickCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The training calendar's activity logs (issue 10 job 5): an activity logged on a day is stored by
 * the backend and listed on that day of the profile tab's calendar, whose card opens the log; the
 * log's detail edits it.
 */
@RunWith(AndroidJUnit4::class)
class CalendarLogsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForShown(activity: ComponentActivity, text: String) = compose.waitForShown(activity, text)

    /** Clicks the calendar's card that holds [label]. */
    private fun clickCard(label: View) = compose.clickCard(label)

    private fun logs() = synchronized(backend.store) {
        backend.store.account(501)!!.home!!.getAsJsonArray("calendarLogs")?.map { it.asJsonObject }.orEmpty()
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    @Test
    fun aLoggedActivityIsListedOnItsDayAndOpens() {
        val home = AppDriver.logInToHome() as ComponentActivity
        // Ana logs 45 minutes of yoga now, with a note, as the register screen saves it
        val register = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()
        register.addActivity(Activity(11, "Yoga"), BraroVia(datePerformed = now(), duration = 2700, id = 0, idDetail = 0L), "Good class")
        assertEquals(true, AppDriver.waitFor { register.loading.value })
        val log: JsonObject = logs().single()
        assertEquals("Yoga", log.get("exercise").asString)
        assertEquals("2700", log.get("timeDuration").asString)
        assertEquals("Good class", log.get("observations").asString)

        // The profile tab's calendar lists it today; its card opens the log
        val opened = mutableListOf<Exercise>()
        home.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                CalendarScreen(
                    onClickWorkout = {},
                    onClickSession = {},
                    onClickActivityOrSport = { opened += it },
                    onClickBookedActivity = {},
                    onClickProgramEvent = {},
                    onAddNewActivity = {}
                )
            }
        }
        clickCard(waitForShown(home, "Yoga"))
        val exercise = AppDriver.waitFor { opened.firstOrNull() }
        assertEquals(log.get("idExerciseDetail").asInt, exercise.idExerciseDetail)
        assertEquals("2700", exercise.timeDuration)
    }

    @Test
    fun anActivityThatTheCentreDoesNotHoldIsRefused() {
        AppDriver.logInToHome()
        val register = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()
        register.addActivity(Activity(999, "Unknown"), null, "", System.currentTimeMillis())
        assertEquals(false, AppDriver.waitFor { register.loading.value })
        assertEquals(0, logs().size)
    }

    @Test
    fun aLoggedActivitysNoteAndDurationAreEditedFromItsDetail() {
        // Ana logged 30 minutes of yoga today at 09:00
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        synchronized(backend.store) {
            backend.store.account(501)!!.home!!.add("calendarLogs", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("idExerciseDetail", 9001); addProperty("idActivity", 11); addProperty("idTypeWorkout", 0)
                    addProperty("idWorkoutHeader", -1); addProperty("exercise", "Yoga")
                    addProperty("dateValidation", "${today}T09:00:00"); addProperty("dateCompleted", "${today}T09:00:00")
                    addProperty("timeDuration", "1800"); addProperty("distance", 0.0); addProperty("observations", "")
                })
            })
        }
        val home = AppDriver.logInToHome() as ComponentActivity
        home.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                CalendarScreen(
                    onClickWorkout = {},
                    onClickSession = {},
                    // as the profile tab opens an activity's log
                    onClickActivityOrSport = {
                        home.startActivity(Intent().setClassName(home, "com.zalnerix.training.calendar.activity.CalendarDetailsActivity")
                            .putExtras(bundleOf("logType" to 0, "exercise" to it)))
                    },
                    onClickBookedActivity = {},
                    onClickProgramEvent = {},
                    onAddNewActivity = {}
                )
            }
        }
        clickCard(waitForShown(home, "Yoga"))
        val detail = AppDriver.startNext(home) as FragmentActivity
        // The log's detail shows its name and its duration
        waitForShown(detail, "Yoga")
        val duration = AppDriver.waitFor {
            views(detail.window.decorView).firstOrNull { it.id == R.id.container_edit_parameter && (it.findViewById<TextView>(R.id.textView_title_edit_parameter).text == detail.getString(R.string.txt_duration_label)) }
        }
        assertEquals("00:30:00", duration.findViewById<TextView>(R.id.et_edit_parameter).text.toString())

        // A note that the member writes is saved once they stop typing, and the detail stays open
        detail.findViewById<TextView>(R.id.et_edit_serie_observer).text = "Felt great"
        AppDriver.waitFor { logs().single().get("observations").asString.takeIf { it == "Felt great" } }

        // The member sets 45 minutes in the duration picker: the log is saved with it
        duration.findViewById<View>(R.id.btn_edit_parameter).performClick()
        AppDriver.idle()
        val fragment = (detail.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.fragments.first()
        val picker = fragment.childFragmentManager.findFragmentByTag("DURATION_TAG") as DialogFragment
        val pickerView = picker.requireView()
        pickerView.findViewById<NumberPicker>(R.id.numberPicker_hour).value = 0
        pickerView.findViewById<NumberPicker>(R.id.numberPicker_minute).value = 45
        pickerView.findViewById<NumberPicker>(R.id.numberPicker_second).value = 0
        views(pickerView).filterIsInstance<TextView>().first { it.text.toString() == detail.getString(R.string.txt_ok) }.performClick()
        AppDriver.waitFor { logs().single().get("timeDuration").asString.takeIf { it == "2700" } }
    }
}
