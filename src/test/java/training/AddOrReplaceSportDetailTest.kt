package training

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.rows
import testsupport.text
import testsupport.textView
import testsupport.texts
import testsupport.views

/**
 * A sport's detail in AddOrReplaceExerciseActivity, reached from a day's session's add row or an exercise's "Replace
 * exercise" through the sport's row in the list: its button adds the sport to the session or puts it in the exercise's place, the activity closes and the
 * session lists the sport.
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
            training.findViewById<RecyclerView>(R.id.recycler_workout)
                ?.takeIf { it.visibility == View.VISIBLE && it.adapter != null && it.rows().size == 5 }
        }
    }

    /**
     * AddOrReplaceExerciseActivity as [training] started it, its list's classes filter picked and
     * the row of Pádel tapped, the detail's [button] tapped, and back on [training] once it closes.
     */
    private fun chooseSport(training: Activity, button: Int) {
        val screen = AppDriver.startNext(training)
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_add_replace_exercise)
        AppDriver.waitFor { recycler.takeIf { it.isShown && it.adapter != null } }
        compose.onNodeWithText(text(R.string.txt_activity_label)).performClick()
        AppDriver.waitFor {
            views(recycler).filterIsInstance<RecyclerView>().flatMap { it.rows() }.firstOrNull { texts(it).contains("Pádel") }
        }.performClick()
        AppDriver.waitFor { screen.textView("Partido de pádel por parejas") }
        screen.findAll(CustomButton::class.java).first { it.text.toString() == text(button) }.performClick()
        AppDriver.waitFor { true.takeIf { screen.isFinishing } }
        AppDriver.comeBackTo(training)
    }

    /** The entries of session 2's main part as the backend holds them. */
    private fun mainPart(): List<JsonObject> = synchronized(backend.store) {
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions").map { it.asJsonObject }
            .first { it.get("numberSession").asInt == 2 }.getAsJsonArray("mainPart").map { it.asJsonObject.deepCopy() }
    }

    @Test
    fun theSportsButtonAddsItToTheDaysSession() {
        val (training, list) = openSessionTwo()
        training.findAll(CustomButton::class.java).first { it.text.toString() == text(R.string.txt_btn_add) }.performClick()
        chooseSport(training, R.string.txt_btn_add)
        val added = mainPart().last()
        assertEquals(33, added.get("idSport").asInt)
        assertEquals(13, added.get("idTypeWorkout").asInt)
        AppDriver.waitFor { list.takeIf { it.visibility == View.VISIBLE }?.rows()?.takeIf { it.size == 6 } }
        assertTrue(list.rows().any { texts(it).contains("Pádel") })
    }

    @Test
    fun theSportsButtonReplacesTheExerciseWhoseMenuOpenedIt() {
        val (training, list) = openSessionTwo()
        list.rows()[3].findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
        val menu = AppDriver.waitFor {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { views(it) }?.filterIsInstance<ListView>()?.firstOrNull()
        }
        val index = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title.toString() == text(R.string.txt_replace_exercise) }
        menu.performItemClick(menu.adapter.getView(index, null, menu), index, menu.adapter.getItemId(index))
        chooseSport(training, R.string.btn_txt_replace)
        // The push-up's entry (70023) is now the sport, in the same place
        val replaced = mainPart().first { it.get("idExerciseDetail").asInt == 70023 }
        assertEquals(33, replaced.get("idSport").asInt)
        assertEquals(13, replaced.get("idTypeWorkout").asInt)
        val rows = AppDriver.waitFor { list.takeIf { it.visibility == View.VISIBLE }?.rows()?.takeIf { it.size == 5 }?.map { texts(it) } }
        assertTrue(rows[3], rows[3].contains("Pádel"))
        assertTrue(rows.none { it.contains("Push-up") })
    }
}
