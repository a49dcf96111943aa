/*
 * Follows the sport path. openSessionTwo gets session 2's list, the add button starts
 * AddOrReplaceExerciseActivity, and chooseSport switches to the classes filter, opens Pádel's
 * detail, checks its description tab, presses the button and resumes TrainingActivity once the
 * detail finishes. The test then reads session 2's main part from the stub store under its lock,
 * and waits for the session's list to grow to six rows. All waits go through AppDriver.waitFor,
 * because both the screens and the backend work off the test thread.
 */
package training

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CustomButton
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.rows
import testsupport.text
import testsupport.textView
import testsupport.texts
import testsupport.views

/**
 * A sport's detail in AddOrReplaceExerciseActivity, reached from a day's session's add row through
 * the sport's row in the list: its button adds the sport to the session, the activity closes and
 * the session lists the sport.
 */
@RunWith(AndroidJUnit4::class)
class AddOrReplaceSportDetailTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    /** Session 2 (week 2, day 2) opened from the week's sessions: TrainingActivity and its list of 5 rows. */
    private fun openSessionTwo(): Pair<Activity, RecyclerView> {
        val training = AppDriver.start(Intent(AppDriver.logInToHome(), TrainingActivity::class.java))
        AppDriver.waitFor {
            training.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.visibility == View.VISIBLE }
                ?.rows()?.firstOrNull { texts(it).contains("Session 2") }
        }.performClick()
        return training to AppDriver.waitFor {
            // Visible, with an adapter and five rows, means session 2 has loaded.
            training.findViewById<RecyclerView>(R.id.recycler_workout)
                ?.takeIf { it.visibility == View.VISIBLE && it.adapter != null && it.rows().size == 5 }
        }
    }

    /**
     * AddOrReplaceExerciseActivity as [training] started it, its list's classes filter picked and
     * the row of Pádel tapped, the detail's [button] tapped, and back on [training] once it closes.
     */
    private fun chooseSport(training: Activity, button: Int) {
        // Builds the activity from the intent that the add button made TrainingActivity fire.
        val screen = AppDriver.startNext(training)
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_add_replace_exercise)
        AppDriver.waitFor { recycler.takeIf { it.isShown && it.adapter != null } }
        // Pádel is listed only under the activity label's filter.
        compose.onNodeWithText(text(R.string.txt_activity_label)).performClick()
        // A leaf row is wanted: one that names Pádel and holds no list of its own.
        AppDriver.waitFor {
            views(recycler).filterIsInstance<RecyclerView>().flatMap { it.rows() }
                .firstOrNull { texts(it).contains("Pádel") && views(it).none { view -> view is RecyclerView } }
        }.performClick()
        // its detail; the description is under its second tab
        AppDriver.waitFor { screen.findAll(TabLayout::class.java).singleOrNull() }.getTabAt(1)!!.view.performClick()
        // Waiting until the description is shown confirms the tab switch took effect.
        AppDriver.waitFor { screen.textView("Partido de pádel por parejas")?.takeIf { it.isShown } }
        screen.findAll(CustomButton::class.java).first { it.text.toString() == text(button) }.performClick()
        // Finishing marks the button's work done; only then is TrainingActivity resumed.
        AppDriver.waitFor { true.takeIf { screen.isFinishing } }
        AppDriver.comeBackTo(training)
    }

    /** The entries of session 2's main part as the backend holds them. */
    private fun mainPart(): List<JsonObject> = synchronized(backend.store) {
        // Each entry is deep-copied under the lock, so the list is a snapshot the backend cannot
        // change afterwards.
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions").map { it.asJsonObject }
            .first { it.get("numberSession").asInt == 2 }.getAsJsonArray("mainPart").map { it.asJsonObject.deepCopy() }
    }

    @Test
    fun theSportsButtonAddsItToTheDaysSession() {
        val (training, list) = openSessionTwo()
        training.findAll(CustomButton::class.java).first { it.text.toString() == text(R.string.txt_btn_add) }.performClick()
        chooseSport(training, R.string.txt_btn_add)
        // The added sport is appended at the end of the main part.
        val added = mainPart().last()
        // The stored entry must carry these idSport and idTypeWorkout values.
        assertEquals(33, added.get("idSport").asInt)
        assertEquals(13, added.get("idTypeWorkout").asInt)
        // Six rows means the session's list has reloaded with the new entry.
        AppDriver.waitFor { list.takeIf { it.visibility == View.VISIBLE }?.rows()?.takeIf { it.size == 6 } }
        assertTrue(list.rows().any { texts(it).contains("Pádel") })
    }
}
