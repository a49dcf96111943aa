package training

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.MenuItem
import android.widget.ListView
import androidx.navigation.NavController
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import testsupport.views
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import apiresult.Result
import app.nav.training.AddOrReplaceExerciseActivityArgs
import app.navigation5.ActionToAddOrReplaceExerciseDetail
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CustomButton
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.training.trainingsession.activity.AddOrReplaceExerciseActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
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
 * session 2's add row or an exercise's "Replace exercise" opens AddOrReplaceExerciseActivity, the
 * list's row opens the detail of the bank's first strength exercise, and its button adds or replaces.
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
     * AddOrReplaceExerciseActivity as [training] started it, and the list's row of the bank's first
     * strength exercise (objective 5) tapped: its detail, once it shows the exercise's title.
     */
    private fun openDetail(training: Activity, action: Int): Triple<ActivityController<AddOrReplaceExerciseActivity>, NavController, ExercisesObjectiveFilterItem> {
        val intent = AppDriver.waitFor { shadowOf(training).nextStartedActivity }
        assertEquals(AddOrReplaceExerciseActivity::class.java.name, intent.component!!.className)
        val exercise: ExercisesObjectiveFilterItem = runBlocking {
            (GlobalContext.get().get<AddReplaceExerciseRepository>().getExercisesWithObjectiveFilter(5) as Result.Success).data.first()
        }
        val controller = Robolectric.buildActivity(AddOrReplaceExerciseActivity::class.java, intent)
        // The list's screen is not in this build: a blank fragment stands in for it under the detail
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        controller.setup().visible()
        val navController = (controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).navController
        val args = AddOrReplaceExerciseActivityArgs.fromBundle(intent.extras!!)
        assertEquals(action, args.action)
        navController.navigate(ActionToAddOrReplaceExerciseDetail(args.action, args.basicData, exercise))
        AppDriver.waitFor { controller.get().textView(exercise.title) }
        assertTrue(controller.get().textView(exercise.description!!) != null)
        return Triple(controller, navController, exercise)
    }

    /** The detail's button [label] tapped; once the backend holds [done], the detail and the list have left. */
    private fun <T> confirm(controller: ActivityController<AddOrReplaceExerciseActivity>, navController: NavController, label: Int, done: () -> T?): T {
        controller.get().findAll(CustomButton::class.java).first { it.text.toString() == text(label) }.performClick()
        val result = AppDriver.waitFor(done)
        AppDriver.waitFor { true.takeIf { navController.currentBackStackEntry == null } }
        controller.pause().stop().destroy()
        return result
    }

    @Test
    fun theDetailsButtonAddsTheExerciseToTheDaysSession() {
        val (training, list) = openSessionTwo()
        training.findAll(CustomButton::class.java).first { it.text.toString() == text(R.string.txt_btn_add) }.performClick()
        val (controller, navController, exercise) = openDetail(training, action = 0)
        val added = confirm(controller, navController, R.string.txt_btn_add) {
            sessionTwo().getAsJsonArray("mainPart").map { it.asJsonObject }.firstOrNull { it.get("idExercise")?.asInt == exercise.id }
        }
        assertEquals(exercise.title, added.get("exercise").asString)
        // Back on the session, it lists the exercise
        AppDriver.comeBackTo(training)
        AppDriver.waitFor { list.rows().takeIf { rows -> rows.size == 6 && rows.any { texts(it).contains(exercise.title) } } }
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
        val (controller, navController, exercise) = openDetail(training, action = 1)
        val replaced = confirm(controller, navController, R.string.btn_txt_replace) {
            sessionTwo().getAsJsonArray("mainPart").map { it.asJsonObject }
                .first { it.get("idExerciseDetail").asInt == 70022 }.takeIf { it.get("idExercise")?.asInt == exercise.id }
        }
        assertEquals(exercise.title, replaced.get("exercise").asString)
        AppDriver.comeBackTo(training)
        AppDriver.waitFor { list.rows().takeIf { rows -> rows.size == 5 && texts(rows[2]).contains(exercise.title) } }
    }
}
