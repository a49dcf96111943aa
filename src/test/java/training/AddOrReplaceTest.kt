/*
 * Four tests go through the add-or-replace list without opening a detail. openSessionTwo reaches
 * session 2, a trigger starts AddOrReplaceExerciseActivity, pick turns on the matching row's
 * switch and presses confirm, and pickAndConfirm also waits for the list to finish and resumes
 * TrainingActivity. sessionList is the shared wait on the session's list; it takes a test over the
 * rows' texts, so each test states the rows it expects. mainPart reads session 2 from the stub
 * store under its lock. The last test edits the store between the menu choice and the confirm so
 * that the backend refuses the replace.
 */
package training

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CheckedChangeHandler
import com.zalnerix.common.customutils.CustomButton
import com.zalnerix.common.customutils.CustomCompactSwitch
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.fragments
import testsupport.rows
import testsupport.text
import testsupport.texts
import testsupport.views

/**
 * A day's session (session 2: week 2, day 2) takes a bank exercise picked in the add-or-replace
 * list, added from its add button or in place of an exercise from the exercise's menu.
 */
@RunWith(AndroidJUnit4::class)
class AddOrReplaceTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun openSessionTwo(): Pair<Activity, RecyclerView> {
        val activity = AppDriver.start(Intent(AppDriver.logInToHome(), TrainingActivity::class.java))
        AppDriver.waitFor {
            activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.visibility == View.VISIBLE }
                ?.rows()?.firstOrNull { texts(it).contains("Session 2") }
        }.performClick()
        // Five rows are the loaded session before any change.
        return activity to sessionList(activity) { it.size == 5 }
    }

    /**
     * Polls until the list is visible, has an adapter and its row texts pass the test; a test that
     * never passes ends in waitFor's timeout.
     */
    private fun sessionList(activity: Activity, rows: (List<String>) -> Boolean): RecyclerView = AppDriver.waitFor {
        activity.findViewById<RecyclerView>(R.id.recycler_workout)
            ?.takeIf { it.visibility == View.VISIBLE && it.adapter != null && rows(it.rows().map { row -> texts(row) }) }
    }

    /** In the list that [session] opened, of the filter that [filter] picks: [title] switched on, then the confirm button; back in the session. */
    private fun pickAndConfirm(session: Activity, title: String, filter: () -> Unit = {}) {
        val list = pick(session, title, filter)
        // The list finishing is taken as the confirm being done before the session is resumed.
        AppDriver.waitFor { true.takeIf { list.isFinishing } }
        AppDriver.comeBackTo(session)
    }

    /** The list that [session] opened, once [title] is switched on there and its confirm button pressed. */
    private fun pick(session: Activity, title: String, filter: () -> Unit = {}): Activity {
        val list = AppDriver.startNext(session)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_add_replace_exercise)
        AppDriver.waitFor { recycler.takeIf { it.isShown && it.adapter != null } }
        // The filter runs after the list appears and before the row search, so it decides which
        // rows are searched.
        filter()
        // the row of [title] in the list, or in the list of activities or of sports that it holds
        val row = AppDriver.waitFor {
            // Only leaf rows count: a row must contain the title and exactly one switch, which
            // rules out sections that hold several rows.
            views(recycler).filterIsInstance<RecyclerView>().flatMap { it.rows() }
                .firstOrNull { texts(it).contains(title) && views(it).filterIsInstance<CustomCompactSwitch>().size == 1 }
        }
        // The switch is turned on through its CheckedChangeHandler, not by a click.
        CheckedChangeHandler(views(row).filterIsInstance<CustomCompactSwitch>().first()).invoke(true)
        val confirm = list.findViewById<View>(R.id.layout_button_add_or_replace).let { views(it) }.filterIsInstance<CustomButton>().first()
        // The confirm is pressed only once it becomes enabled.
        AppDriver.waitFor { confirm.takeIf { it.isEnabled } }.performClick()
        return list
    }

    /**
     * Returns the live array from the store; call it only inside synchronized(backend.store), as
     * mainPart and the refused-replace test do.
     */
    private fun mainPartInStore() =
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions").map { it.asJsonObject }
            .first { it.get("numberSession").asInt == 2 }.getAsJsonArray("mainPart")

    private fun mainPart(): List<JsonObject> = synchronized(backend.store) { mainPartInStore().map { it.asJsonObject.deepCopy() } }

    @Test
    fun anExercisePickedFromTheBankIsAddedToTheSession() {
        val (activity, list) = openSessionTwo()
        // Buttons inside the list's rows are excluded, so the add button outside the list is
        // pressed.
        activity.findAll(CustomButton::class.java)
            .first { it.text.toString() == text(R.string.txt_btn_add) && it !in views(list) }.performClick()
        pickAndConfirm(activity, "Remo con barra")

        // Five rows became six: the new exercise appears at index 4, and the row that was at index
        // 4 moves to index 5.
        val rows = sessionList(activity) { it.size == 6 }.rows().map { texts(it) }
        assertTrue(rows.toString(), rows[4].contains("Remo con barra"))
        // The new exercise is appended after the session's two existing exercises.
        assertEquals(listOf("Goblet squat", "Push-up", "Remo con barra"), mainPart().map { it.get("exercise").asString })
    }

    /**
     * NATIVE graphics gives real text measurement, and the qualifier sets the screen to 360dp
     * wide.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp")
    fun aSportPickedUnderTheClassesFilterIsAddedToTheSession() {
        val (activity, list) = openSessionTwo()
        activity.findAll(CustomButton::class.java)
            .first { it.text.toString() == text(R.string.txt_btn_add) && it !in views(list) }.performClick()
        pickAndConfirm(activity, "Pádel") {
            // each type's label is laid out on one line at a phone's 360dp width
            for (label in listOf(R.string.txt_strength_label, R.string.txt_cardio_label, R.string.txt_mobility_label, R.string.txt_activity_label)) {
                val layout = mutableListOf<TextLayoutResult>()
                // The unmerged tree gives the text node itself; its GetTextLayoutResult action
                // fills the list with the label's layout.
                compose.onNodeWithText(text(label), useUnmergedTree = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
                // The failure message names the label that wrapped.
                assertEquals(text(label), 1, layout[0].lineCount)
            }
            // After the label checks, the classes filter is chosen so that Pádel is listed.
            compose.onNodeWithText(text(R.string.txt_activity_label)).performClick()
        }

        val rows = sessionList(activity) { it.size == 6 }.rows().map { texts(it) }
        assertTrue(rows.toString(), rows[4].contains("Pádel"))
        assertEquals(33, mainPart().last().get("idSport").asInt)
    }

    @Test
    fun anExerciseIsReplacedByOnePickedFromTheBank() {
        val (activity, list) = openSessionTwo()
        // Row 3 is Push-up's entry, which the assertions below find replaced.
        list.rows()[3].findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
        pickAction(text(R.string.txt_replace_exercise))
        pickAndConfirm(activity, "Press de banca")

        // A replace keeps five rows, with the new exercise at row 3.
        val rows = sessionList(activity) { it.size == 5 && it[3].contains("Press de banca") }.rows().map { texts(it) }
        assertTrue(rows.toString(), rows.none { it.contains("Push-up") })
        // The replaced entry keeps idExerciseDetail 70023, while its exercise name and idExercise
        // change.
        val replaced = mainPart().first { it.get("idExerciseDetail").asInt == 70023 }
        assertEquals("Press de banca", replaced.get("exercise").asString)
        assertEquals(702, replaced.get("idExercise").asInt)
    }

    @Test
    fun aReplaceThatTheBackendRefusesShowsTheErrorDialog() {
        val (activity, list) = openSessionTwo()
        list.rows()[3].findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
        pickAction(text(R.string.txt_replace_exercise))
        // Push-up leaves the routine before the member confirms what replaces it
        synchronized(backend.store) { mainPartInStore().let { part -> part.remove(part.first { it.asJsonObject.get("idExerciseDetail").asInt == 70023 }) } }
        // pick and not pickAndConfirm, because the list is expected to stay open after the
        // refusal.
        val picker = pick(activity, "Press de banca")

        // Searches all fragments, nested ones too, for the dialog's tag; runCatching turns
        // waitFor's timeout into a failed result for the assertion's message.
        val dialog = runCatching { AppDriver.waitFor { fragments((picker as FragmentActivity).supportFragmentManager).firstOrNull { it.tag == "TRY_AGAIN_DIALOG" } } }
        assertTrue("a refused replace shows no error dialog", dialog.isSuccess)
        // The list stays open after the refusal.
        assertFalse(picker.isFinishing)
    }

    /** The exercise's actions menu (appcompat's PopupMenu, shown in a popup window): the item [title] tapped. */
    private fun pickAction(title: String) {
        val menu = AppDriver.waitFor {
            // The actions menu is the ListView inside the latest popup window's content.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { views(it) }?.filterIsInstance<ListView>()?.firstOrNull()
        }
        // first throws if no item has the title.
        val index = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title.toString() == title }
        // getView builds the item's row so performItemClick runs the menu's click handling for
        // that position.
        menu.performItemClick(menu.adapter.getView(index, null, menu), index, menu.adapter.getItemId(index))
    }
}
