/*
 * Robolectric tests that take a member from login through the timetable into the workout of a
 * booked class, then check what the fake backend store records. Before each test, bookZumba resets
 * the booking hub, adds member 501 to today's Zumba and clears the stored class workout.
 * enterZumba logs in, opens the timetable and keeps it in the timetable field, so enterZumbaAgain
 * can enter the class again later from the same screen. The screens the workout launches (exercise
 * bank, detail, scanner) never run; the test hands their results back with receiveResult, and only
 * the reorder screen is built for real. Every read or write of backend.store holds the store's
 * lock.
 */
package workout.booking

import android.app.Activity
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.workout.activities.DetailExerciseEditableActivity
import com.journeyapps.barcodescanner.CaptureActivity
import com.google.zxing.client.android.Intents
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import app.preferences.WorkoutPreferences
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankPhoto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.workout.activities.AddOrReplaceWorkoutExercisesActivity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking2.BookingHub
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.workout.activities.BookingWorkoutActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.ui.test.assertIsEnabled
import com.zalnerix.workout.activities.ReorderableWorkoutActivity
import org.robolectric.Robolectric
import testsupport.findAll
import java.time.Duration
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.views
import testsupport.waitForText
import java.time.LocalDate

/**
 * The workout of a booked class (BookingWorkoutActivity) as a member reaches it: today's Zumba,
 * which the centre trains with its "Cardio HIIT" workout (stubs/seed.json), is booked by Ana; in
 * the timetable she enters the class and its workout opens.
 */
@RunWith(AndroidJUnit4::class)
// A tall screen, so that every class row of the timetable is laid out
@Config(qualifiers = "h1600dp")
class BookingWorkoutTest {

    /**
     * The empty rule launches no activity of its own; it finds the Compose content of whatever
     * activity the app has started.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * order = 1 places AppRule inside the compose rule, which keeps JUnit's default order.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * A getter, so every use reads app.backend again instead of a value captured when the test
     * class is built.
     */
    private val backend get() = app.backend

    /**
     * substring = true lets a label match when it is only part of a node's longer text.
     */
    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    /**
     * Looks up centre 1's schedules for today; first throws NoSuchElementException if no Zumba is
     * scheduled. The lock is reentrant, so calling this inside another synchronized block on the
     * store is fine.
     */
    private fun zumba() = synchronized(backend.store) {
        backend.store.booking.schedulesOn(1, LocalDate.now()).first { it.template.activity.get("name").asString == "Zumba" }
    }

    @Before
    fun bookZumba() {
        // The booking hub is the process's one connection (BookingHub.instance): each test is a new process
        BookingHub.instance?.hubConnection?.stop()
        // Stopping the old connection and clearing the instance makes the app build a fresh hub
        // for this test.
        BookingHub.instance = null
        // 501 is the member whose sessions the tests look for later in workout.assigned.
        synchronized(backend.store) { zumba().bookedBy += 501 }
        // The device keeps no class's workout from an earlier test
        val preferences = GlobalContext.get().get<WorkoutPreferences>()
        // commit writes synchronously, so the removal is done before the app reads the key.
        preferences.preferences.edit().remove(preferences.bookingWorkoutDataKey).commit()
    }

    /**
     * Set only by enterZumba; calling enterZumbaAgain first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timetable: Activity

    /** From the home's "Reservar clase" to the timetable, where Ana enters her booked Zumba. */
    private fun enterZumba(): Activity {
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        // The timetable is kept so the member can come back to it later.
        timetable = AppDriver.startNext(home)
        return enterZumbaAgain()
    }

    private fun enterZumbaAgain(): Activity {
        // The row opens its detail, with the action (it may be open still when she comes back)
        val action = AppDriver.waitFor {
            val row = row(timetable, "Zumba") ?: return@waitFor null
            row.findViewById<TextView>(R.id.btn_booking_detail_action)?.takeIf { it.isShown } ?: run {
                // A row whose detail is already visible is not tapped, because a tap would close
                // it again.
                if (row.findViewById<View>(R.id.ly_booking_detail_content)?.visibility != View.VISIBLE) row.performClick()
                null
            }
        }
        // Checks the row offers access to the class, not some other booking action.
        assertEquals(text(R.string.txt_access_activity), action.text.toString())
        // Clears the activities started so far, so startNext returns the screen this tap opens and
        // not an older one.
        shadowOf(timetable).clearNextStartedActivities()
        action.performClick()
        return AppDriver.startNext(timetable)
    }

    private fun row(timetable: Activity, name: String): View? {
        // Idles first so the RecyclerView has bound its rows before they are searched.
        AppDriver.idle()
        val list = timetable.findViewById<RecyclerView>(R.id.rv_timetable_booking_list) ?: return null
        // Finds the name TextView with that exact text, then walks up its parents to the direct
        // child of the list, which is the whole row. Returns null if the list or the name is not
        // there yet, so the caller can retry.
        return views(list).firstOrNull { it.id == R.id.tv_booking_detail_name && (it as TextView).text.toString() == name }
            ?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.parent === list } }
    }

    /** Options -> add an exercise: the exercise bank hands back the squat picked. */
    private fun addSquatFromTheBank(workout: Activity) {
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.btn_txt_add_exercice)).performClick()
        // Intents with no component are consumed and skipped; polling continues until an explicit
        // intent turns up.
        val bank = AppDriver.waitFor { shadowOf(workout).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.component!!.className)
        val picked = ExerciseBankItem(
            title = "Sentadilla", id = 70, idCenter = 1000, idGender = 0, idGroupMuscle = 3, idPriority = 1, idScaleBorg = 0,
            idTypeMachine = 0, idTypeObjetive = 5, image = ExerciseBankPhoto(70, false, false, "https://cdn.test/70.jpg"),
            isCustomByCenter = false, isDeleted = false, typeObjective = "Fuerza", urlVideo = ""
        )
        // Acts as the bank returning RESULT_OK with one picked item under ADD_EXERCISES_KEY.
        shadowOf(workout).receiveResult(bank, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(picked)))
    }

    @Test
    fun theBookedClassesWorkoutOpensAndIsFinishedWithTheMembersRating() {
        val workout = enterZumba()
        assertEquals(BookingWorkoutActivity::class.java, workout.javaClass)
        waitForText("Burpees")

        waitForText(text(R.string.btn_txt_finalize)).performClick()
        waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        waitForText(text(R.string.txt_great_job))
        AppDriver.waitFor {
            compose.waitForIdle()
            // Polls until all five stars are on screen; takeIf gives null until the count is
            // exactly 5.
            compose.onAllNodesWithContentDescription("star").fetchSemanticsNodes().takeIf { it.size == 5 }
        }
        // Index 3 is the fourth star, so the rating checked below is 4. A down/up touch is used
        // instead of performClick.
        compose.onAllNodesWithContentDescription("star")[3].performTouchInput { down(center); up() }
        waitForText(text(R.string.btn_txt_confirm)).performClick()

        // The finished session is the member's, with its exercise validated and her rating; the screen closes
        // (the rating's answer reaches the screen as it recomposes)
        val finished = AppDriver.waitFor {
            compose.waitForIdle()
            // Sessions the app finishes are stored with an id starting "cw-"; the lookup polls
            // until one appears for member 501.
            synchronized(backend.store) { backend.store.workout.assigned.firstOrNull { it.id.startsWith("cw-") && it.idUser == 501 } }
        }
        assertEquals("Cardio HIIT", finished.template.get("name").asString)
        assertEquals(4, finished.template.get("rating").asInt)
        // single() also asserts that the session has exactly one block.
        val burpees = finished.template.getAsJsonArray("blocks").single().asJsonObject
        assertEquals("Burpees", burpees.get("name").asString)
        assertEquals(StateExercise.COMPLETED.idStateExercise, burpees.get("idStateExercise").asInt)
        // Waits until the workout screen is finishing, that is, until it has closed itself.
        AppDriver.waitFor { compose.waitForIdle(); workout.isFinishing.takeIf { it } }
    }

    @Test
    fun theClassesWorkoutAsEditedIsKeptOnTheDeviceAndContinuedWhenSheEntersAgain() {
        val workout = enterZumba()
        waitForText("Burpees")
        addSquatFromTheBank(workout)
        waitForText("Sentadilla")

        // She leaves the class's workout and enters the class again: it goes on as she left it
        (workout as BookingWorkoutActivity).onBackPressedDispatcher.onBackPressed()
        // The back press must close the workout screen before the member returns to the timetable.
        AppDriver.waitFor { compose.waitForIdle(); workout.isFinishing.takeIf { it } }
        AppDriver.comeBackTo(timetable)
        val again = enterZumbaAgain()
        assertEquals(BookingWorkoutActivity::class.java, again.javaClass)
        // Both exercises showing again means the edited workout was kept on the device and not
        // reloaded from the backend.
        waitForText("Sentadilla")
        waitForText("Burpees")
    }

    @Test
    fun aScannedCodeThatIsNoMachinesIsReportedAsUnread() {
        // The centre works with machine integration: the workout's bar offers the machine's QR
        backend.store.centers.getValue(1).settings.getAsJsonObject("centerSettingAndPermission")
            .getAsJsonObject("centerPermission").addProperty("isActiveWorkoutIntegration", true)
        val workout = enterZumba()
        // The title's bounds are used to find the buttons in the same bar.
        val title = waitForText(text(R.string.txt_workout)).fetchSemanticsNode().boundsInRoot
        // The bar's last button, right of its title
        val qr = AppDriver.waitFor {
            compose.waitForIdle()
            // Keeps clickable, enabled nodes whose centre lies vertically within the title and
            // whose left edge is at or right of the title's right edge. The one with the largest
            // left edge is the rightmost button.
            compose.onAllNodes(hasClickAction() and isEnabled()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.center.y in title.top..title.bottom && it.boundsInRoot.left >= title.right }
                .maxByOrNull { it.boundsInRoot.left }
        }
        // The node is matched by its semantics id, since it has no text or description to match
        // on.
        compose.onNode(SemanticsMatcher("the QR button") { it.id == qr.id }).performClick()
        val scanner = AppDriver.waitFor { shadowOf(workout).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(CaptureActivity::class.java.name, scanner.component!!.className)

        // The scanner reads a code that holds no machine's login
        shadowOf(workout).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "not a machine"))
        waitForText(text(R.string.txt_qr_reading_error_description))
    }

    @Test
    fun aClassWhoseWorkoutWasWithdrawnShowsTheErrorAndLoadsItOnceItIsBack() {
        val withdrawn = synchronized(backend.store) {
            // The catalog entry w-12 is removed and kept, so it can be put back later in the test.
            backend.store.workout.catalog.first { it.get("idV2").asString == "w-12" }.also { backend.store.workout.catalog.remove(it) }
        }
        enterZumba()
        waitForText(text(R.string.msg_impossible_to_perform_the_action))

        // The centre gives the workout back; she tries again
        synchronized(backend.store) { backend.store.workout.catalog += withdrawn }
        waitForText(text(R.string.btn_txt_try_again)).performClick()
        waitForText("Burpees")
    }

    @Test
    fun anExerciseEditedInItsDetailIsFinishedWithItsNewSeries() {
        val workout = enterZumba()
        waitForText("Burpees").performClick()
        waitForText(text(R.string.txt_show_details)).performClick()
        val detail = AppDriver.waitFor { shadowOf(workout).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(DetailExerciseEditableActivity::class.java.name, detail.component!!.className)
        // The exercise's detail hands back its first serie with 20 repetitions (a copy, as Android parcels it)
        val parcel = android.os.Parcel.obtain().apply { writeParcelable(detail, 0); setDataPosition(0) }
        val burpees = parcel.readParcelable<Intent>(Intent::class.java.classLoader)!!.getParcelableExtra<WorkoutExerciseItem>("EXERCISE_SELECTED_KEY")!!
        parcel.recycle()
        // Sets the first series to 20 repetitions.
        burpees.series[0].volumenValue = "20"
        // The current list reference is kept, so the next wait can tell when the state holds a new
        // list.
        val shown = (workout as BookingWorkoutActivity).viewModel.validationState.value.workoutItems
        shadowOf(workout).receiveResult(detail, Activity.RESULT_OK, Intent().putExtra("EXERCISE_SELECTED_KEY", burpees))
        // Identity (!==) rather than equality: the wait ends once the view model has replaced its
        // list with one built from the result.
        AppDriver.waitFor { workout.viewModel.validationState.value.workoutItems.takeIf { it !== shown } }

        waitForText(text(R.string.btn_txt_finalize)).performClick()
        waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        // Skips the rating, so the session is finished without one.
        waitForText(text(R.string.txt_skip)).performClick()
        val finished = AppDriver.waitFor {
            compose.waitForIdle()
            synchronized(backend.store) { backend.store.workout.assigned.firstOrNull { it.id.startsWith("cw-") && it.idUser == 501 } }
        }
        val series = finished.template.getAsJsonArray("blocks").single().asJsonObject.getAsJsonArray("series")
        // The edited value comes back under the JSON key volumeValue.
        assertEquals("20", series[0].asJsonObject.get("volumeValue").asString)
    }

    @Test
    fun aReorderConfirmedInTheClassesWorkoutIsTheOrderItIsFinishedIn() {
        val workout = enterZumba()
        waitForText("Burpees")
        addSquatFromTheBank(workout)
        waitForText("Sentadilla")

        // Options -> reorder: the squat is dragged above the burpees and the order confirmed
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.txt_reorder)).performClick()
        val intent = AppDriver.waitFor { shadowOf(workout).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(ReorderableWorkoutActivity::class.java.name, intent.component!!.className)
        // Built through an ActivityController, so the test can drive the reorder screen itself and
        // tear it down afterwards.
        val controller = Robolectric.buildActivity(ReorderableWorkoutActivity::class.java, intent).setup().visible()
        val reorder = controller.get()
        val list = reorder.findAll(RecyclerView::class.java).single()
        // The row at adapter position 2 is dragged onto the row at position 1.
        val row = AppDriver.waitFor { list.findViewHolderForAdapterPosition(2)?.itemView }
        val target = list.findViewHolderForAdapterPosition(1)!!.itemView
        val start = (row.top + row.bottom) / 2f
        // end moves the row so its top lands 5 px above the target's top. For example, with
        // row.top 200, row.bottom 300 and target.top 100, start is 250 and end is 250 + (95 - 200)
        // = 145.
        val end = start + (target.top - 5 - row.top)
        // Every event of the gesture shares this downTime, so they form one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, row.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, start)
        // Idling past the long-press timeout lets the long press start the drag before any move is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // Ten moves of equal steps from start to end, with 20 ms of looper time after each one.
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, start + (end - start) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_UP, end)
        AppDriver.idle()
        waitForText(text(R.string.btn_txt_confirm)).assertIsEnabled().performClick()
        AppDriver.waitFor { compose.waitForIdle(); reorder.isFinishing.takeIf { it } }
        // Hands the reorder screen's own result code and intent back to the workout, as if it had
        // returned.
        shadowOf(workout).receiveResult(intent, shadowOf(reorder).resultCode, shadowOf(reorder).resultIntent)
        controller.pause().stop().destroy()
        AppDriver.waitFor {
            compose.waitForIdle()
            (workout as BookingWorkoutActivity).viewModel.workoutItems.map { (it as WorkoutExerciseItem).title }.takeIf { it == listOf("Sentadilla", "Burpees") }
        }

        waitForText(text(R.string.btn_txt_finalize)).performClick()
        waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        waitForText(text(R.string.txt_skip)).performClick()
        val finished = AppDriver.waitFor {
            compose.waitForIdle()
            synchronized(backend.store) { backend.store.workout.assigned.firstOrNull { it.id.startsWith("cw-") && it.idUser == 501 } }
        }
        val blocks = finished.template.getAsJsonArray("blocks").map { it.asJsonObject }
        assertEquals(listOf("Sentadilla", "Burpees"), blocks.map { it.get("name").asString })
        // The finished blocks carry their new positions in order, numbered from 1.
        assertEquals(listOf(1, 2), blocks.map { it.get("order").asInt })
    }
}
