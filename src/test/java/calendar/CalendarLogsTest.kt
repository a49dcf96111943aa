/*
 * Checks the calendar's activity logs from logging to editing, against the stub backend's store
 * for member 501. Some tests go through the profile tab: openCentreClasses opens the log screen,
 * picks the kind and returns the activity it started. Others seed the store first, or replace the
 * home's content with CalendarScreen alone. Each test then asserts on the calendarLogs or
 * trainingSessions arrays that logs() and local helpers read under the store's lock. Waits go
 * through AppDriver, and views are found by id or text in the window's view tree.
 */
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
import org.junit.Assert.assertTrue
import android.widget.GridView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.views
import testsupport.waitForShown
import testsupport.clickCard
import testsupport.fragments
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.widget.Button
import android.widget.RadioButton
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView

/**
 * The training calendar's activity logs: an activity or a sport logged on a day is stored by
 * the backend and listed on that day of the profile tab's calendar with its kind, whose card opens
 * the log; the log's detail edits it.
 */
@RunWith(AndroidJUnit4::class)
class CalendarLogsTest {

    /**
     * No activity is launched by this rule; it only serves Compose queries on activities that the
     * driver starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Holds the stub backend; ordered after the compose rule, which has the default order.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * A getter, so the backend is read from the rule once the test is running.
     */
    private val backend get() = app.backend

    /**
     * Delegates to the shared helper with this class's compose rule.
     */
    private fun waitForShown(activity: ComponentActivity, text: String) = compose.waitForShown(activity, text)

    /** Clicks the calendar's card that holds [label]. */
    private fun clickCard(label: View) = compose.clickCard(label)

    /**
     * The member's calendarLogs as objects, empty when the array is absent; it throws if the
     * account or its home is missing.
     */
    private fun logs() = synchronized(backend.store) {
        // Read under the store's lock, because the backend writes the same objects while handling
        // requests.
        backend.store.account(501)!!.home!!.getAsJsonArray("calendarLogs")?.map { it.asJsonObject }.orEmpty()
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    @Test
    fun anActivityLoggedFromTheProfileCalendarIsListedOnItsDayAndOpens() {
        // The cast is needed for Compose queries and setContent.
        val home = AppDriver.logInToHome() as ComponentActivity
        // Ana opens her profile's activity calendar and logs an activity on the day it shows (today):
        // a centre's class, then Yoga from the centre's classes
        val register = openCentreClasses(home)
        // Waits for the centre's classes to be listed.
        val yoga = waitForShown(register, "Yoga")
        // Climbs from the name to the RecyclerView's direct child, which is the clickable row.
        generateSequence(yoga as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // The new log's detail saves it with a note
        waitForShown(register, "Yoga")
        // The note is typed before saving, so the stored log must carry it.
        register.findViewById<TextView>(R.id.et_edit_serie_observer).text = "Good class"
        // The save button is awaited because the detail replaces the list.
        AppDriver.waitFor { views(register.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == register.getString(R.string.txt_log_activity) } }.performClick()
        // singleOrNull is null for zero logs and for more than one, so the wait also fails on a
        // double save.
        val log: JsonObject = AppDriver.waitFor { logs().singleOrNull() }
        assertEquals("Yoga", log.get("exercise").asString)
        assertEquals("Good class", log.get("observations").asString)
        // Compares only the date part of dateValidation with today's date in the default zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()), log.get("dateValidation").asString.take(10))

        // Back on her calendar, today lists it and its card opens the log
        register.finish()
        // Brings the home back to the front so its calendar refreshes.
        AppDriver.comeBackTo(home)
        // The month's grid spans the screen
        assertTrue(views(home.window.decorView).filterIsInstance<GridView>().single().width > 200)
        // its card names it a centre's class, the kind of an activity
        assertEquals(home.getString(R.string.txt_sport_center_classes), kindOf(waitForShown(home, "Yoga")))
        // Opens the log through the card that holds the name.
        clickCard(waitForShown(home, "Yoga"))
        // The activity that the card started.
        val detail = AppDriver.startNext(home)
        // The detail receives the same log, matched by idExerciseDetail.
        assertEquals(log.get("idExerciseDetail").asInt, detail.intent.extras!!.getParcelable<Exercise>("exercise")!!.idExerciseDetail)
    }

    /** The kind that the calendar's card of [title] shows under it. */
    private fun kindOf(title: View) = (title.parent as View).findViewById<TextView>(R.id.tv_workouts_type).text.toString()

    @Test
    fun aSportLoggedFromTheProfileCalendarIsListedAsASport() {
        // Same path as the class test, with the sport choice and its action.
        val home = AppDriver.logInToHome() as ComponentActivity
        // Ana logs Pádel, one of the sports, on the day her calendar shows
        val register = openCentreClasses(home, R.string.txt_sport, R.string.txt_register_sport)
        // Clicks Pádel's row, the RecyclerView's direct child.
        generateSequence(waitForShown(register, "Pádel") as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        AppDriver.waitFor { views(register.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == register.getString(R.string.btn_txt_register_sport) } }.performClick()
        // The stored log carries idSport 33.
        assertEquals(33, AppDriver.waitFor { logs().singleOrNull() }.get("idSport").asInt)
        register.finish()
        AppDriver.comeBackTo(home)
        // The card's kind is the sport label, not the class label.
        assertEquals(home.getString(R.string.txt_sport), kindOf(waitForShown(home, "Pádel")))
    }

    /** From the profile's activity calendar, "Log an activity", then the [choice] (a centre's class): the list of its kind. */
    private fun openCentreClasses(home: ComponentActivity, choice: Int = R.string.txt_sport_center_classes, action: Int = R.string.txt_register_activity): FragmentActivity {
        // Opens the Profile tab, then its activity sub-tab.
        compose.onNodeWithText("Profile").performClick()
        compose.onNodeWithText(home.getString(R.string.txt_tab_profile_activity)).performClick()
        AppDriver.waitFor { compose.onAllNodesWithText(home.getString(R.string.txt_log_activity)).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        // Scrolled to first, because the button can lie below the visible part of the profile.
        compose.onNodeWithText(home.getString(R.string.txt_log_activity)).performScrollTo().performClick()
        val register = AppDriver.startNext(home) as FragmentActivity
        // Waits for the shown radio whose text is the [choice] string.
        val centreClass = AppDriver.waitFor {
            views(register.window.decorView).filterIsInstance<RadioButton>().firstOrNull { it.isShown && it.text == register.getString(choice) }
        }
        (centreClass.parent as View).findViewById<View>(R.id.single_selector_clicker).performClick()
        // The [action] button must already exist; first throws otherwise.
        views(register.window.decorView).filterIsInstance<Button>().first { it.text == register.getString(action) }.performClick()
        return register
    }

    @Test
    fun theCentresClassesAreSearchedByName() {
        // Uses the default choice, the centre's classes.
        val register = openCentreClasses(AppDriver.logInToHome() as ComponentActivity)
        waitForShown(register, "Yoga")
        // Accents and case aside, "PILÁ" finds Pilates only
        register.findViewById<TextView>(R.id.et_search_exercise).text = "PILÁ"
        // The filtered list shows Pilates.
        waitForShown(register, "Pilates")
        // Waits until no shown TextView reads Yoga, idling Compose on each pass.
        AppDriver.waitFor {
            compose.waitForIdle()
            true.takeIf { views(register.window.decorView).none { it is TextView && it.isShown && it.text.toString() == "Yoga" } }
        }
        // Back from the classes to the choice, and back again, leaves the screen
        repeat(2) { register.onBackPressedDispatcher.onBackPressed(); AppDriver.idle() }
        // Two backs: the first returns to the choice and the second finishes the activity.
        assertTrue(register.isFinishing)
    }

    @Test
    fun anActivityThatTheCentreDoesNotHoldIsRefused() {
        AppDriver.logInToHome()
        // Takes the view model from Koin and calls it directly, without the screen.
        val register = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()
        // Activity id 999 is sent with an empty text and the current time.
        register.addActivity(Activity(999, "Unknown"), null, "", System.currentTimeMillis())
        // Waits for loading to take a value and expects false, which means the request has ended.
        assertEquals(false, AppDriver.waitFor { register.loading.value })
        // Nothing was stored for the refused activity.
        assertEquals(0, logs().size)
    }

    @Test
    fun aLoggedActivitysNoteAndDurationAreEditedFromItsDetail() {
        // Ana logged 30 minutes of yoga today at 09:00
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        // Replaces any calendarLogs array with a single log, which the calendar then shows.
        synchronized(backend.store) {
            backend.store.account(501)!!.home!!.add("calendarLogs", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("idExerciseDetail", 9001); addProperty("idActivity", 11); addProperty("idTypeWorkout", 0)
                    addProperty("idWorkoutHeader", -1); addProperty("exercise", "Yoga")
                    addProperty("dateValidation", "${today}T09:00:00"); addProperty("dateCompleted", "${today}T09:00:00")
                    // timeDuration is in seconds: 1800 / 60 gives 30 minutes, shown as 00:30:00.
                    addProperty("timeDuration", "1800"); addProperty("distance", 0.0); addProperty("observations", "Morning class")
                })
            })
        }
        // Logs in after seeding, so the first fetch already sees the log.
        val home = AppDriver.logInToHome() as ComponentActivity
        // Replaces the home's content with the calendar alone, so a card's click runs the handler
        // given here.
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
        // Tapping the card starts the detail through the handler above.
        clickCard(waitForShown(home, "Yoga"))
        // The detail's fragments are reached through its supportFragmentManager.
        val detail = AppDriver.startNext(home) as FragmentActivity
        // The log's detail shows its name and its duration
        waitForShown(detail, "Yoga")
        // The duration row is the parameter container whose title is the duration label.
        val duration = AppDriver.waitFor {
            views(detail.window.decorView).firstOrNull { it.id == R.id.container_edit_parameter && (it.findViewById<TextView>(R.id.textView_title_edit_parameter).text == detail.getString(R.string.txt_duration_label)) }
        }
        // 1800 seconds shown as hours, minutes and seconds.
        assertEquals("00:30:00", duration.findViewById<TextView>(R.id.et_edit_parameter).text.toString())
        // and its note, which each save sends on
        AppDriver.waitFor { detail.findViewById<TextView>(R.id.et_edit_serie_observer).text.toString().takeIf { it == "Morning class" } }
        // Opened and left alone, the log is not saved again
        val opened = logs().single().deepCopy()
        // About 2.5 seconds of real time with idling in between, long enough for any automatic
        // save to have been sent.
        repeat(25) { Thread.sleep(100); AppDriver.idle() }
        // The snapshot was deep-copied, so it cannot change along with the store.
        assertEquals("opening the log sends no update", opened, logs().single())

        // A note that the member writes is saved once they stop typing, and the detail stays open
        detail.findViewById<TextView>(R.id.et_edit_serie_observer).text = "Felt great"
        // The note is saved after the typing pause, with no button.
        AppDriver.waitFor { logs().single().get("observations").asString.takeIf { it == "Felt great" } }

        // The member sets 45 minutes in the duration picker: the log is saved with it
        duration.findViewById<View>(R.id.btn_edit_parameter).performClick()
        // Lets the picker dialog be added before its fragment is looked up.
        AppDriver.idle()
        // The first fragment in the nav host is the detail screen, whose child manager holds the
        // picker.
        val fragment = (detail.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.fragments.first()
        // The picker is found by its DURATION_TAG and cast to DialogFragment.
        val picker = fragment.childFragmentManager.findFragmentByTag("DURATION_TAG") as DialogFragment
        val pickerView = picker.requireView()
        // 0 h, 45 min, 0 s gives 45 × 60 = 2700 seconds.
        pickerView.findViewById<NumberPicker>(R.id.numberPicker_hour).value = 0
        pickerView.findViewById<NumberPicker>(R.id.numberPicker_minute).value = 45
        pickerView.findViewById<NumberPicker>(R.id.numberPicker_second).value = 0
        // Confirms with the shown OK text view.
        views(pickerView).filterIsInstance<TextView>().first { it.text.toString() == detail.getString(R.string.txt_ok) }.performClick()
        // The saved duration is awaited as the string 2700.
        AppDriver.waitFor { logs().single().get("timeDuration").asString.takeIf { it == "2700" } }
        // and the detail's one back after the save closes the screen
        AppDriver.waitFor { true.takeIf { detail.isFinishing } }
        // The earlier note survives the duration save.
        assertEquals("Felt great", logs().single().get("observations").asString)
    }

    @Test
    fun aLoggedSessionOpensWithItsExercisesWhichAreCancelledOrDeleted() {
        // Ana did session 2 of her routine today
        synchronized(backend.store) {
            // The second session is marked done today at 09:00, so it shows on today's calendar.
            backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions")[1].asJsonObject.apply {
                addProperty("sessionState", 0)
                addProperty("dateCompleted", SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()) + "T09:00:00")
            }
        }
        // Logs in after seeding, so the calendar shows the session.
        val home = AppDriver.logInToHome() as ComponentActivity
        compose.onNodeWithText("Profile").performClick()
        compose.onNodeWithText(home.getString(R.string.txt_tab_profile_activity)).performClick()
        // The session's card opens its detail.
        clickCard(waitForShown(home, "Session 2"))
        // Cast to reach its fragment managers.
        val detail = AppDriver.startNext(home) as FragmentActivity

        // The session's exercises, each with its actions
        val list = AppDriver.waitFor { detail.findViewById<RecyclerView>(R.id.recycler_workout)?.takeIf { it.adapter != null } }
        // Measures and lays out the list at 1080 by 6000 px, so that every exercise row is bound
        // and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        waitForShown(detail, "Treadmill walk")
        // An exercise's actions menu (a popup window): the item [title] tapped
        fun pickAction(exercise: String, title: String) {
            // The row is the list's direct child that holds the exercise's name.
            val row = generateSequence(waitForShown(detail, exercise) as View) { it.parent as? View }.first { it.parent === list }
            // The actions button's option card is what opens the popup.
            row.findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
            // Polls for the popup's ListView, since the menu appears asynchronously.
            val menu = AppDriver.waitFor {
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { views(it) }?.filterIsInstance<android.widget.ListView>()?.firstOrNull()
            }
            // Finds the item index by its menu title; it throws if there is no such title.
            val item = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).title.toString() == title }
            // Clicks through the ListView with the adapter's view and id for that index.
            menu.performItemClick(menu.adapter.getView(item, null, menu), item, menu.adapter.getItemId(item))
            AppDriver.idle()
        }
        // Looks for the text in fragments two levels below the activity's, where the cancel and
        // delete dialogs sit.
        fun dialogOption(text: String): View = AppDriver.waitFor {
            detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .mapNotNull { it.view }.flatMap { views(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        }
        // Warm-up and main exercises in that order, read under the lock.
        fun exercises() = synchronized(backend.store) {
            backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions")[1].asJsonObject
                .let { session -> listOf("warmUpPart", "mainPart").flatMap { session.getAsJsonArray(it)?.map { e -> e.asJsonObject }.orEmpty() } }
        }
        // The cancel flow is tried first, on the push-up.
        pickAction("Push-up", "Cancel exercise")

        // She cancels it because it does not suit her (the third reason)
        dialogOption(detail.getString(R.string.txt_not_suitable_for_me)).performClick()
        // Waits until exercise 70023 has a cancellation date.
        val pushUpLog = AppDriver.waitFor { exercises().first { it.get("idExerciseDetail").asInt == 70023 }.takeIf { it.has("dateCancelation") } }
        assertEquals(3, pushUpLog.get("cancelReason").asInt)

        // and deletes the treadmill walk, once she confirms it
        val rows = list.adapter!!.itemCount
        // Deleting asks for confirmation first.
        pickAction("Treadmill walk", "Delete exercise")
        dialogOption(detail.getString(R.string.txt_yes_delete_exercise)).performClick()
        AppDriver.idle()
        // The delete dialog is gone right after the confirmation.
        assertTrue("the question closes after Yes", fragments(detail.supportFragmentManager).none { it.tag == "DELETE_EXERCISE_DIALOG" })
        // Waits until exercise 70021 has left the store.
        AppDriver.waitFor { true.takeIf { exercises().none { it.get("idExerciseDetail").asInt == 70021 } } }
        // The remaining ids keep their order.
        assertEquals(listOf(70022, 70023), exercises().map { it.get("idExerciseDetail").asInt })
        // The time-out is swallowed so that the assertion below reports the count with its
        // message.
        runCatching { AppDriver.waitFor { true.takeIf { list.adapter!!.itemCount == rows - 1 } } }
        // One row fewer than before the delete.
        assertEquals("the deleted walk's row goes", rows - 1, list.adapter!!.itemCount)

        // A delete that the backend refuses (the squat already gone from it) says so
        synchronized(backend.store) { backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions")[1].asJsonObject.getAsJsonArray("mainPart").remove(0) }
        // Clears earlier toasts, so only this delete's toast can satisfy the check.
        ShadowToast.reset()
        // The squat was removed from the store above, so this delete is refused.
        pickAction("Goblet squat", "Delete exercise")
        dialogOption(detail.getString(R.string.txt_yes_delete_exercise)).performClick()
        // Waits for a toast; a time-out is swallowed and left to the assertion.
        runCatching { AppDriver.waitFor { ShadowToast.getTextOfLatestToast() } }
        // The refused delete shows the generic error message.
        assertEquals("a refused delete says so", detail.getString(R.string.txt_generic_error_message), ShadowToast.getTextOfLatestToast())
    }
}
