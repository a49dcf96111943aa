package training

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.MenuItem
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import testsupport.views
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import apiresult.Result
import app.nav.training.AddOrReplaceExerciseActivityArgs
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CustomButton
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.rows
import testsupport.text
import testsupport.textView
import testsupport.texts

/**
 * An exercise of the bank added to or put in place of one in a day's session from its detail:
 * session 2's add row or an exercise's "Replace exercise" opens AddOrReplaceExerciseActivity, a
 * strength exercise's row in its list opens the exercise's detail, and its button adds or replaces.
 */
@RunWith(AndroidJUnit4::class)
class AddOrReplaceExerciseDetailTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun sessionTwo(): JsonObject = synchronized(backend.store) {
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions").map { it.asJsonObject }
            .first { it.get("numberSession").asInt == 2 }.deepCopy()
    }

    /** The week's sessions, then session 2 tapped: its list once it shows 5 rows. */
    private fun openSessionTwo(): Pair<Activity, RecyclerView> {
        val training = AppDriver.start(Intent(AppDriver.logInToHome(), TrainingActivity::class.java))
        AppDriver.waitFor {
            training.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.visibility == View.VISIBLE }
                ?.rows()?.firstOrNull { texts(it).contains("Session 2") }
        }.performClick()
        return training to AppDriver.waitFor {
            training.findViewById<RecyclerView>(R.id.recycler_workout)?.takeIf { it.adapter != null && it.rows().size == 5 }
        }
    }

    /**
     * AddOrReplaceExerciseActivity as [training] started it, and the list's first row of a strength
     * exercise (objective 5) of the bank tapped: its detail, once it shows the exercise's title.
     */
    private fun openDetail(training: Activity, action: Int): Pair<Activity, ExercisesObjectiveFilterItem> {
        val screen = AppDriver.startNext(training)
        assertEquals(action, AddOrReplaceExerciseActivityArgs.fromBundle(screen.intent.extras!!).action)
        val bank: List<ExercisesObjectiveFilterItem> = runBlocking {
            (GlobalContext.get().get<AddReplaceExerciseRepository>().getExercisesWithObjectiveFilter(5) as Result.Success).data
        }
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_add_replace_exercise)
        val row = AppDriver.waitFor {
            views(recycler).filterIsInstance<RecyclerView>().flatMap { it.rows() }
                .firstOrNull { row -> bank.any { texts(row).contains(it.title) } }
        }
        val exercise = bank.first { texts(row).contains(it.title) }
        row.performClick()
        AppDriver.waitFor { screen.textView(exercise.description!!) }
        return screen to exercise
    }

    /** The detail's button [label] tapped; once the backend holds [done], the detail, the list and their activity have closed. */
    private fun <T> confirm(screen: Activity, label: Int, done: () -> T?): T {
        screen.findAll(CustomButton::class.java).first { it.text.toString() == text(label) }.performClick()
        val result = AppDriver.waitFor(done)
        AppDriver.waitFor { true.takeIf { screen.isFinishing } }
        return result
    }

    @Test
    fun theDetailsButtonAddsTheExerciseToTheDaysSession() {
        val (training, list) = openSessionTwo()
        training.findAll(CustomButton::class.java).first { it.text.toString() == text(R.string.txt_btn_add) }.performClick()
        val (screen, exercise) = openDetail(training, action = 0)
        val playback = screen.findAll(PlayerExerciseComponent::class.java).first().player.playbackLooper.thread
        val added = confirm(screen, R.string.txt_btn_add) {
            sessionTwo().getAsJsonArray("mainPart").map { it.asJsonObject }.firstOrNull { it.get("idExercise")?.asInt == exercise.id }
        }
        assertEquals(exercise.title, added.get("exercise").asString)
        // Back on the session, it lists the exercise
        AppDriver.comeBackTo(training)
        AppDriver.waitFor { list.rows().takeIf { rows -> rows.size == 6 && rows.any { texts(it).contains(exercise.title) } } }
        // Closed, the detail has released its video player, whose playback thread ends
        AppDriver.closeAll()
        playback.join(5_000)
        assertFalse(playback.isAlive)
    }

    @Test
    fun theDetailsButtonReplacesTheSessionsExercise() {
        val (training, list) = openSessionTwo()
        // The goblet squat's actions: replace
        list.rows()[2].findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
        val menu = AppDriver.waitFor {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { views(it) }?.filterIsInstance<ListView>()?.firstOrNull()
        }
        val index = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title.toString() == "Replace exercise" }
        menu.performItemClick(menu.adapter.getView(index, null, menu), index, menu.adapter.getItemId(index))
        val (screen, exercise) = openDetail(training, action = 1)
        val replaced = confirm(screen, R.string.btn_txt_replace) {
            sessionTwo().getAsJsonArray("mainPart").map { it.asJsonObject }
                .first { it.get("idExerciseDetail").asInt == 70022 }.takeIf { it.get("idExercise")?.asInt == exercise.id }
        }
        assertEquals(exercise.title, replaced.get("exercise").asString)
        AppDriver.comeBackTo(training)
        AppDriver.waitFor { list.rows().takeIf { rows -> rows.size == 5 && texts(rows[2]).contains(exercise.title) } }
    }
}
