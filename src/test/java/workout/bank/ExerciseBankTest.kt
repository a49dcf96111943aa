/*
 * Checks the exercise bank from the free-workout editor. openEditor reaches CreateWorkoutActivity
 * by handing NavAction.CreateWorkout straight to a NavActionHandler. startBank builds the bank's
 * activity from the intent the editor recorded and keeps its controller in bankScreen. handBack
 * then delivers the bank's result to the editor's launcher. The editor's intent is only peeked
 * when the bank starts and is taken out of the queue later, by handBack or by the test, so the
 * next startBank finds the next intent. closeBank, also run after every test, destroys the bank so
 * that only the editor's screen is left.
 */
package workout.bank

import android.app.Activity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.NavAction
import app.navigation6.NavActionHandler
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.workout.activities.AddOrReplaceWorkoutExercisesActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText

/**
 * The exercise bank (AddOrReplaceWorkoutExercisesActivity), opened from the free-workout editor's "add
 * exercise" and from an exercise's "replace" (the editor is opened as CreateWorkoutTest opens it: nothing built sends
 * the home's NavAction.CreateWorkout). The bank hands the picked exercises back to the editor.
 */
@RunWith(AndroidJUnit4::class)
class ExerciseBankTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    private fun waitForText(text: String) = compose.waitForText(text)

    /**
     * Only placed nodes count, so a node still in the tree but not laid out is taken as absent.
     */
    private fun absent(text: String) =
        AppDriver.waitFor { compose.waitForIdle(); true.takeIf { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().none { it.layoutInfo.isPlaced } } }

    /** The editor of a recorded training. */
    private fun openEditor(): Activity {
        val home = AppDriver.logInToHome()
        NavActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(NavAction.CreateWorkout)
        val create = AppDriver.startNext(home).also { assertEquals(CreateWorkoutActivity::class.java, it.javaClass) }
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        return create
    }

    /**
     * Holds the open bank's controller, and is null whenever no bank screen is held.
     */
    private var bankScreen: ActivityController<AddOrReplaceWorkoutExercisesActivity>? = null

    /** The bank that [create] started, as Android would start it. */
    private fun startBank(create: Activity): Activity {
        // Peeking leaves the intent in the queue. handBack later takes it out to use as the
        // request in receiveResult.
        val intent = AppDriver.waitFor { shadowOf(create).peekNextStartedActivity()?.takeIf { it.component != null } }
        assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through its lifecycle up to resumed, as a start by Android
        // would.
        bankScreen = Robolectric.buildActivity(AddOrReplaceWorkoutExercisesActivity::class.java, intent).setup().visible()
        return bankScreen!!.get()
    }

    /** The bank's screen goes (closed by the member or by itself), so that only the editor's is left. */
    private fun closeBank() {
        // Runs the lifecycle down in Android's order. With no bank held nothing happens, and idle
        // lets the remaining work settle.
        bankScreen?.pause()?.stop()?.destroy()
        bankScreen = null
        AppDriver.idle()
    }

    @After
    fun closeBankLeftOpen() = closeBank()

    /** Options -> add an exercise: the bank opens. */
    private fun openBank(create: Activity): Activity {
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.btn_txt_add_exercice)).performClick()
        return startBank(create)
    }

    /** The switch of the one exercise listed, scrolled into view above the add button. */
    private fun pick() {
        // singleOrNull gives null for none and for several, so the wait ends only when the search
        // leaves exactly one exercise.
        AppDriver.waitFor { compose.waitForIdle(); compose.onAllNodes(isToggleable()).fetchSemanticsNodes().singleOrNull() }
        compose.onNode(isToggleable()).performScrollTo().performClick()
    }

    private fun search(words: String) {
        // Cleared first, so the new words replace the search instead of being added to it.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(words)
    }

    /** The bank closes with the picked exercises, which the editor takes as its launcher's result. */
    private fun handBack(bank: Activity, create: Activity): List<ExerciseBankItem> {
        AppDriver.waitFor { compose.waitForIdle(); bank.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(bank).resultCode)
        // Takes the intent peeked in startBank; it is the request that the editor's result is
        // matched to.
        val intent = shadowOf(create).nextStartedActivity
        // Closed before the result is delivered, so the editor's screen is the only one to show
        // what it receives.
        closeBank()
        shadowOf(create).receiveResult(intent, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
        @Suppress("DEPRECATION")
        return shadowOf(bank).resultIntent.getParcelableArrayListExtra<ExerciseBankItem>("ADD_EXERCISES_KEY")!!
    }

    @Test
    fun exercisesSearchedAndPickedAcrossKindsAreAddedToTheWorkout() {
        val create = openEditor()
        val bank = openBank(create)
        // Strength is listed first; the search ignores accents and case, and the bank holds only the club's
        // shared exercises and this centre's (another centre's squat and a deleted one are not in it)
        waitForText("Sentadilla con barra")
        // Lowercase input still finds Sentadilla con barra. The three absences below are what the
        // search leaves out.
        search("sentadilla")
        absent("Press de banca")
        absent("Sentadilla goblet")
        absent("Sentadilla en máquina Smith")
        pick()
        waitForText(text(R.string.txt_exercise_bank_add_count, 1))
        // Capitals without the accent still find Zancada búlgara.
        search("BULGARA")
        waitForText("Zancada búlgara")
        pick()
        waitForText(text(R.string.txt_exercise_bank_add_count, 2))

        // The cardio card lists cardio exercises only, with the picks kept
        search("")
        waitForText(text(R.string.txt_cardio_label)).performClick()
        waitForText("Cinta de correr")
        absent("Sentadilla con barra")
        // The counter showing 2 picks is the add button; clicking it hands the picks back.
        waitForText(text(R.string.txt_exercise_bank_add_count, 2)).performClick()

        val picked = handBack(bank, create)
        // The ids come back in the order they were picked.
        assertEquals(listOf(701, 704), picked.map { it.id })
        // Both are in the editor's list, the second further down
        waitForText("Sentadilla con barra")
        // The scrollable list that holds the first exercise is scrolled to the second.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Sentadilla con barra")))
            .performScrollToNode(hasText("Zancada búlgara"))
        waitForText("Zancada búlgara")
    }

    @Test
    fun strengthExercisesAreListedByMuscleGroup() {
        openBank(openEditor())
        waitForText("Sentadilla con barra")
        compose.onNode(hasContentDescription(text(R.string.txt_muscle_group_filter))).performClick()
        waitForText("Espalda").performClick()
        waitForText("Remo con barra")
        absent("Sentadilla con barra")
        // Other kinds are not grouped by muscle
        waitForText(text(R.string.txt_mobility_label)).performClick()
        waitForText("Estiramiento de isquiotibiales")
        // On the mobility kind, the muscle group filter cannot be used.
        compose.onNode(hasContentDescription(text(R.string.txt_muscle_group_filter))).assertIsNotEnabled()
    }

    @Test
    fun anExerciseIsReplacedFromItsDetails() {
        val create = openEditor()
        var bank = openBank(create)
        search("sentadilla")
        pick()
        waitForText(text(R.string.txt_exercise_bank_add_count, 1)).performClick()
        // The first pick goes into the editor; the returned list is not needed.
        handBack(bank, create)

        // The exercise's menu -> replace: the bank opens on its kind, one exercise to pick
        waitForText("Sentadilla con barra").performClick()
        waitForText(text(R.string.btn_txt_replace)).performClick()
        // The replace started a new bank, which the same startBank builds.
        bank = startBank(create)
        search("press")
        waitForText("Press de banca").performScrollTo().performClick()
        // Its details, and the replace from there
        waitForText("Empuja la barra desde el pecho hasta estirar los brazos")
        // (the editor's menu behind, in the first window, has its own "Replace")
        waitForText(text(R.string.btn_txt_replace_label))
        compose.onAllNodes(hasText(text(R.string.btn_txt_replace_label))).onLast().performClick()

        // The replace hands back exactly one exercise, 702, and the squat leaves the editor.
        assertEquals(listOf(702), handBack(bank, create).map { it.id })
        waitForText("Press de banca")
        absent("Sentadilla con barra")
    }

    @Test
    fun theBankIsFetchedAgainOnlyWhenTheClubPublishesANewVersion() {
        val create = openEditor()
        openBank(create)
        waitForText("Sentadilla con barra")
        // Nothing is handed back here, so the peeked intent is taken out by hand; otherwise the
        // next startBank would find this stale one first.
        shadowOf(create).nextStartedActivity
        closeBank()

        // The club withdraws the squat without a new version: the app keeps the bank it holds
        val store = app.backend.store.exerciseBank
        // 701 leaves the store while the version stays the same, so the second bank still lists
        // the squat.
        synchronized(app.backend.store) { store.exercises.removeIf { it.get("id").asInt == 701 } }
        openBank(create)
        waitForText("Sentadilla con barra")
        shadowOf(create).nextStartedActivity
        closeBank()

        // Once the club publishes the bank as a new version, the app takes it
        synchronized(app.backend.store) { store.version += 1 }
        openBank(create)
        waitForText("Press de banca")
        absent("Sentadilla con barra")
    }
}
