/*
 * Drives the workout player's exercise-detail editor end to end, with Robolectric activities and
 * Compose semantics. Each test opens the player through HomeRoutes, picks Sentadilla's options and
 * launches the detail, clone or load screen from the Intent the caller started. next builds that
 * screen from a parcel round trip of the sent Intent and records its controller in opened. backTo
 * later destroys the finished screen, hands its parcelled result to the caller and waits for the
 * caller's list to change. So next, the screen's own steps, its finish and then backTo must run in
 * that order for the same screen.
 */
package workout.exedit

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.activities.CloneLoadExercisesActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.NavAction
import app.navigation6.NavActionHandler
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankPhoto
import org.koin.core.context.GlobalContext
import com.zalnerix.workout.activities.CloneSeriesActivity
import com.zalnerix.workout.activities.DetailExerciseEditableActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText
import workout.HomeRoutes

/**
 * One exercise's series, edited from the workout player (Sentadilla of "Full body inicial":
 * 12 reps with 40 kg, 10 reps with 45 kg, 60 s of rest). Intents and results go through a Parcel,
 * as Android hands them between activities.
 */
@RunWith(AndroidJUnit4::class)
class ExerciseEditTest {

    /**
     * Empty rule: it starts no activity itself and finds nodes in every composed window the test
     * opens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 puts AppRule inside the compose rule (default order -1), so it is set up after it
     * and torn down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Substring matching defaults on, so a label such as "Serie 2" matches inside a longer row
     * text.
     */
    private fun waitForText(text: String, substring: Boolean = true) = compose.waitForText(text, substring = substring)
    /** Taps [text] on the newest screen: the screens below (the library's preview, the player's sheet) stay composed. */
    private fun tap(text: String, substring: Boolean = true) {
        // Waiting first keeps onLast from failing on a screen that is still composing.
        waitForText(text, substring)
        // The last match is taken as the newest screen's; the semantics OnClick fires without a
        // touch injected at the node's bounds.
        compose.onAllNodesWithText(text, substring = substring).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Taps [text] in the dialog on top (the player's sheet below holds buttons of the same names). */
    private fun tapInDialog(text: String) {
        // Only nodes inside a dialog window match, which leaves out the same labels on the sheet
        // below.
        val inDialog = hasText(text) and hasAnyAncestor(isDialog())
        // waitFor gets null until the dialog's node exists; waitForIdle first lets the dialog
        // compose between polls.
        AppDriver.waitFor { compose.waitForIdle(); compose.onAllNodes(inDialog).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(inDialog).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Taps [text] in the newest screen's list, scrolled to it first. */
    private fun tapInList(text: String) {
        // A scrollable container that holds "Calentamiento" is a workout list; the library's
        // preview below has one too.
        AppDriver.waitFor { compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Calentamiento"))).fetchSemanticsNodes().firstOrNull() }
        // Scrolling to the first node that contains text makes a row that is not yet composed
        // reachable before it is tapped.
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Calentamiento"))).onLast().performScrollToNode(hasText(text, substring = true))
        tap(text)
    }
    /**
     * Localised serie label, e.g. count 2 gives the second serie's heading.
     */
    private fun serie(n: Int) = text(R.string.txt_serie_count, n)
    /**
     * Row text of a serie, e.g. reps(12, 40) is "12 reps · 40 kg".
     */
    private fun reps(n: Int, kg: Int) = "$n reps · $kg kg"

    /**
     * Writes the Intent to a Parcel and reads back a new Intent, so the receiver sees only what
     * survives parcelling.
     */
    private fun parcelled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            // Reading starts from the data position, which writing left at the end; without the
            // reset nothing would be read.
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            // Recycled in finally, so a read that throws still returns the Parcel to the pool.
            parcel.recycle()
        }
    }

    /** Ana assigns the template from the library and it opens in the player. */
    private fun player(): Activity {
        // Waits for the Finalize button, so callers get a player whose list is shown.
        return HomeRoutes(compose, app.backend).player().also {
            waitForText(text(R.string.btn_txt_finalize))
        }
    }

    /**
     * Activities started by next, with the controllers that backTo uses to take them down.
     */
    private val opened = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** The screen that [from] opened last, started from its parcelled Intent; gives the sent Intent too. */
    private fun next(from: Activity, type: Class<out Activity>): Pair<Activity, Intent> {
        // nextStartedActivity takes the Intent off the shadow's queue; intents with no component
        // are skipped, and waitFor keeps polling until one has a component.
        val sent = AppDriver.waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } }
        // Fails at once if the caller opened a different screen than the test expects.
        assertEquals(type.name, sent.component!!.className)
        // setup runs create, start and resume, and visible attaches the window so the Compose
        // content is laid out.
        val controller = Robolectric.buildActivity(type, parcelled(sent)).setup().visible()
        AppDriver.idle()
        // The original sent Intent is returned as well, because receiveResult matches the result
        // to that request.
        return controller.get().also { opened[it] = controller } to sent
    }

    /** [screen] has finished and is gone: its result goes back to [caller], which sent [sent]. */
    private fun backTo(caller: Activity, sent: Intent, screen: Activity) {
        // takeIf turns false into null, so the wait lasts until the screen has called finish.
        AppDriver.waitFor { screen.isFinishing.takeIf { it } }
        // getValue throws for a screen that next did not open.
        opened.getValue(screen).pause().stop().destroy()
        val result = shadowOf(screen).resultIntent
        // the player and the editor take an edited exercise into their lists off the main thread
        val items = { (caller as? SeeWorkoutActivity)?.workoutViewModel?.validationState?.value?.workoutItems
            ?: (caller as? CreateWorkoutActivity)?.viewModel?.state?.value?.workoutItems }
        // Snapshot taken before the result is delivered, to compare against afterwards.
        val shown = items()
        // The result code and a parcelled copy of the result Intent reach the caller as a normal
        // activity result.
        shadowOf(caller).receiveResult(sent, shadowOf(screen).resultCode, result?.let { parcelled(it) })
        AppDriver.idle()
        // Passes only once the caller has published a new list object (a reference check), since
        // it updates its list off the main thread.
        if (shown != null) AppDriver.waitFor { items()?.takeIf { it !== shown } }
    }

    /** The player's options of Sentadilla, then [action]. */
    private fun sentadilla(player: Activity, action: Int, type: Class<out Activity>): Pair<Activity, Intent> {
        // Sentadilla's row opens its options sheet, from which the action label is tapped.
        tapInList("Sentadilla")
        tap(text(action))
        return next(player, type)
    }

    @Test
    fun aSerieEditedAndOneAddedGoBackToThePlayer() {
        val player = player()
        // Declared with var so the detail screen opened a second time can replace it.
        var (detail, sent) = sentadilla(player, R.string.txt_show_details, DetailExerciseEditableActivity::class.java)
        waitForText(reps(12, 40))
        // A serie's heading opens its dialog, which offers edit, load and delete.
        tap(serie(2))
        tapInDialog(text(R.string.bin_txt_edit))
        // the dialog's first field is the volume
        AppDriver.waitFor { compose.onAllNodes(hasSetTextAction() and hasText("10")).fetchSemanticsNodes().firstOrNull() }
        // 10 becomes 8, so the row reads "8 reps · 45 kg", with its weight unchanged.
        compose.onAllNodes(hasSetTextAction() and hasText("10")).onLast().performTextReplacement("8")
        tapInDialog(text(R.string.btn_txt_save))
        waitForText(reps(8, 45))
        // The added serie gets the next number, 3.
        tap(text(R.string.txt_add_series))
        waitForText(serie(3))
        (detail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        backTo(player, sent, detail)

        // the player keeps the edited exercise: opened again, it shows the new values
        val again = sentadilla(player, R.string.txt_show_details, DetailExerciseEditableActivity::class.java)
        detail = again.first
        waitForText(reps(8, 45))
        waitForText(serie(3))
        // left with no change, the player gets nothing back
        AppDriver.idle()
        (detail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // RESULT_CANCELED: leaving with no changes sends the player nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).resultCode)
    }

    @Test
    fun aSeriesValuesAreClonedOntoAnotherAndASerieIsDeleted() {
        val player = player()
        val (detail, _) = sentadilla(player, R.string.txt_show_details, DetailExerciseEditableActivity::class.java)
        tap(serie(2))
        // Load-import from the serie's dialog starts the clone screen from the detail screen, not
        // from the player.
        tapInDialog(text(R.string.txt_load_import))
        val (clone, sent) = next(detail, CloneSeriesActivity::class.java)
        // Picks the first serie (12 reps, 40 kg) as the source of the values.
        tap(reps(12, 40))
        tap(text(R.string.btn_txt_confirm))
        // The detail screen is not a list caller in backTo, so only the result is delivered and no
        // list change is awaited.
        backTo(detail, sent, clone)
        // Two rows read "12 reps · 40 kg": serie 1 and serie 2, now overwritten.
        assertEquals(2, AppDriver.waitFor { compose.onAllNodesWithText(reps(12, 40)).fetchSemanticsNodes().size.takeIf { it == 2 } })

        // a serie deleted: the others are numbered again, and the last one cannot be deleted
        tap(text(R.string.txt_add_series))
        waitForText(serie(3))
        tap(serie(1))
        tapInDialog(text(R.string.btn_txt_delete))
        // With serie 1 deleted, series 2 and 3 are numbered 1 and 2, so the "3" label disappears.
        AppDriver.waitFor { compose.onAllNodesWithText(serie(3)).fetchSemanticsNodes().isEmpty().takeIf { it } }
        tap(serie(2))
        tapInDialog(text(R.string.btn_txt_delete))
        // One serie is left, so the label for 2 disappears too.
        AppDriver.waitFor { compose.onAllNodesWithText(serie(2)).fetchSemanticsNodes().isEmpty().takeIf { it } }
        tap(serie(1))
        // With a single serie, the dialog's Delete is disabled.
        compose.onAllNodes(hasText(text(R.string.btn_txt_delete)) and hasAnyAncestor(isDialog())).onLast().assertIsNotEnabled()
    }

    @Test
    fun loadsOfAnotherExerciseAreClonedInThePlayer() {
        val player = player()
        // Load-import in the player's options opens the screen that copies another exercise's
        // series.
        val (clone, sent) = sentadilla(player, R.string.txt_load_import, CloneLoadExercisesActivity::class.java)
        // Confirm stays disabled until an exercise is picked.
        waitForText(text(R.string.btn_txt_confirm)).assertIsNotEnabled()
        tap("Plancha")
        tap(text(R.string.btn_txt_confirm))
        // The player is a list caller, so backTo waits for its list to hold the copied series.
        backTo(player, sent, clone)

        // Sentadilla now holds Plancha's one serie of 30 seconds
        sentadilla(player, R.string.txt_show_details, DetailExerciseEditableActivity::class.java)
        // Plancha's serie is 30 seconds, shown with the seconds abbreviation.
        waitForText("30 ${text(R.string.txt_abbreviation_seconds)}")
        // No second serie: Sentadilla's two series were replaced, not appended to.
        assertEquals(0, compose.onAllNodesWithText(serie(2)).fetchSemanticsNodes().size)
    }

    @Test
    fun theRestTimeIsSetItsTimerRunsAndTheIntervalsAreEdited() {
        val player = player()
        sentadilla(player, R.string.txt_show_details, DetailExerciseEditableActivity::class.java)
        // The rest row shows 60 seconds; tapping it opens its dialog.
        tap(text(R.string.txt_rest_seconds, 60))
        AppDriver.waitFor { compose.onAllNodes(hasSetTextAction() and hasText("60")).fetchSemanticsNodes().firstOrNull() }
        // 60 becomes 90.
        compose.onAllNodes(hasSetTextAction() and hasText("60")).onLast().performTextReplacement("90")
        tapInDialog(text(R.string.btn_txt_save))
        waitForText(text(R.string.txt_rest_seconds, 90))
        // The Timer label opens the time control; it shows the Chronometer tab first.
        tap(text(R.string.txt_timer))
        // the time control's timer tab: a get-ready countdown, skipped, then the exercise's rest counts down
        waitForText(text(R.string.txt_chronometer))
        // Same label again, now the time control's timer tab.
        tap(text(R.string.txt_timer))
        tap(text(R.string.txt_btn_start))
        // The skip button's label is shown in upper case.
        tap(text(R.string.txt_skip_timer).uppercase())
        // 90 seconds of rest, formatted as hours:minutes:seconds.
        waitForText("00:01:30")
        // A substring of 00:01:20 to 00:01:29, so it passes once the countdown has started.
        waitForText("00:01:2")
        // "Stop" alone: the Stopwatch tab holds it too
        tap(text(R.string.txt_btn_stop), substring = false)
        tap(text(R.string.txt_restart))
        tap(text(R.string.txt_btn_stop), substring = false)
        tap(text(R.string.txt_btn_reset))
        waitForText(text(R.string.txt_btn_start))
        // After a reset, no time in the 00:01 range is shown.
        assertEquals(0, compose.onAllNodesWithText("00:01:", substring = true).fetchSemanticsNodes().size)

        // the intervals' editor opens with the card's values: no interval time, one repetition
        tap(text(R.string.txt_intervals))
        waitForText(text(R.string.txt_execution_time_label))
        tap(text(R.string.txt_title_intervals_section))
        val inDialog = { t: String -> hasText(t) and hasAnyAncestor(isDialog()) }
        // singleOrNull: waits until exactly one node in the dialog shows the zero time.
        AppDriver.waitFor { compose.onAllNodes(inDialog("00:00:00")).fetchSemanticsNodes().singleOrNull() }
        compose.onNode(hasSetTextAction() and inDialog("1")).assertExists()
        // The dialog's cancel button is matched by its literal English text.
        compose.onNode(inDialog("Cancel")).assertExists()
        // a time picked by a drag up the seconds and 3 repetitions saved: the card shows them
        compose.onNode(inDialog("00:00:00")).performClick()
        // A 100-pixel upward swipe on the last "0" node in the dialog scrolls its wheel; the
        // distance decides the picked value, so it is read back afterwards.
        compose.onAllNodes(inDialog("0")).onLast().performTouchInput { swipeUp(centerY, centerY - 100f) }
        tapInDialog(text(R.string.btn_txt_save))
        // Reads the time field's editable text and waits until it differs from the zero time; that
        // value is what the card must then show.
        val picked = AppDriver.waitFor { compose.onAllNodes(inDialog(text(R.string.txt_title_edit_intervals))).fetchSemanticsNodes()
            .singleOrNull()?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it != "00:00:00" } }
        // The repetitions field, still holding 1, set to 3.
        compose.onNode(hasSetTextAction() and inDialog("1")).performTextReplacement("3")
        tapInDialog(text(R.string.btn_txt_save))
        // The card shows the picked time beside the execution-time label.
        AppDriver.waitFor { compose.onAllNodes(hasText(picked) and hasAnySibling(hasText(text(R.string.txt_execution_time_label)))).fetchSemanticsNodes().firstOrNull() }
        compose.onNode(hasText("3") and hasAnySibling(hasText(text(R.string.txt_repetitions_label)))).assertExists()
    }

    @Test
    fun aSerieAddedInTheFreeWorkoutEditorIsSavedWithTheWorkout() {
        // the editor as CreateWorkoutTest opens it (the home's NavAction.CreateWorkout), an exercise from the bank
        val home = AppDriver.logInToHome()
        // Dispatches the create-workout action that home would handle.
        NavActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(NavAction.CreateWorkout)
        // The next started activity must be the free workout editor.
        val create = AppDriver.startNext(home).also { assertEquals(CreateWorkoutActivity::class.java, it.javaClass) }
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.btn_txt_add_exercice)).performClick()
        // The Intent for the exercise bank, kept so the result can be matched to it.
        val bank = AppDriver.waitFor { shadowOf(create).nextStartedActivity?.takeIf { it.component != null } }
        // Exercise bank entry with id 71, which is looked up later in the saved workout.
        val picked = ExerciseBankItem(
            title = "Remo", id = 71, idCenter = 1000, idGender = 0, idGroupMuscle = 3, idPriority = 1, idScaleBorg = 0,
            idTypeMachine = 0, idTypeObjetive = 5, image = ExerciseBankPhoto(71, false, false, "https://cdn.test/71.jpg"),
            isCustomByCenter = false, isDeleted = false, typeObjective = "Fuerza", urlVideo = ""
        )
        // The bank's result carries the picked items as a parcelable list under this key.
        shadowOf(create).receiveResult(bank, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(picked)))

        tap("Remo")
        tap(text(R.string.txt_show_details))
        val (detail, sent) = next(create, DetailExerciseEditableActivity::class.java)
        // Serie count before the change, read from the editor's view model.
        val before = (detail as DetailExerciseEditableActivity).viewModel.currentExercise.series.size
        tap(text(R.string.txt_add_series))
        waitForText(serie(before + 1))
        (detail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // backTo waits until the editor's list has taken in the returned exercise.
        backTo(create, sent, detail)

        // finished, the workout on the backend holds the added serie
        tap(text(R.string.btn_txt_finalize))
        // Finalize starts the next screen with the saved workout's id as an extra.
        val opened = AppDriver.waitFor { shadowOf(create).nextStartedActivity?.takeIf { it.component != null } }
        val id = opened.getStringExtra("workoutId")!!
        // The store is locked while it is read, since the backend stub writes it from other
        // threads.
        val finished = synchronized(app.backend.store) { app.backend.store.workout.assigned.single { it.id == id } }
        // The saved template's blocks are JSON; the only block for exercise 71 is taken.
        val exercise = finished.template.getAsJsonArray("blocks").map { it.asJsonObject }.single { it.get("idExercise")?.asInt == 71 }
        assertEquals(before + 1, exercise.getAsJsonArray("series").size())
    }
}
