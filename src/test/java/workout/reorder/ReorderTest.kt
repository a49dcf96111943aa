package workout.reorder

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.activities.ReorderableWorkoutActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.text
import testsupport.waitForText
import workout.HomeRoutes
import java.time.Duration

/**
 * Job 5: the member edits her workout's structure while she trains in the player (SeeWorkoutActivity): its
 * options open the reorder screens, whose result the player keeps in the session it finishes on the backend.
 */
@RunWith(AndroidJUnit4::class)
class ReorderTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    /** Ana assigns the library's "Full body inicial" to herself; it opens in the player. */
    private fun player(): Activity {
        val library = HomeRoutes(compose, backend).library()
        waitForText("Full body inicial").performClick()
        waitForText(text(R.string.btn_txt_assign_workout)).performClick()
        waitForText(text(R.string.btn_txt_yes)).performClick()
        waitForText(text(R.string.txt_already_have_a_workout_msg))
        waitForText(text(R.string.btn_txt_yes)).performClick()
        waitForText(text(R.string.btn_txt_it_is_understood)).performClick()
        return AppDriver.startNext(library).also { assertEquals(SeeWorkoutActivity::class.java, it.javaClass) }
    }

    /** The screen that [from] opened; once it ends, its result goes back to [from] as Android hands it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> opened(from: Activity, type: Class<T>, use: (Activity) -> Unit) {
        val intent = AppDriver.waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent).setup().visible()
        val screen = controller.get()
        use(screen)
        AppDriver.waitFor { compose.waitForIdle(); screen.isFinishing.takeIf { it } }
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        controller.pause().stop().destroy()
        AppDriver.idle()
    }

    /**
     * Holds the row at adapter position [from] of the reorder list and drags it just past the edge of the row at [to],
     * as far as the list takes it for a swap.
     */
    private fun drag(screen: Activity, from: Int, to: Int) {
        val list = screen.findAll(RecyclerView::class.java).single()
        val row = AppDriver.waitFor { list.findViewHolderForAdapterPosition(from)?.itemView }
        val target = list.findViewHolderForAdapterPosition(to)!!.itemView
        val x = row.width / 2f
        val start = (row.top + row.bottom) / 2f
        // Where the row's top edge has to go: above the target's top going up, its bottom below the target's going down
        val top = if (to < from) target.top - 5 else target.bottom - row.height + 5
        val end = start + (top - row.top)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, start + (end - start) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_UP, end)
        AppDriver.idle()
    }

    /** She finishes the session (every exercise validated, no rating): the items that the backend keeps of it. */
    private fun finish(player: Activity): List<JsonObject> {
        waitForText(text(R.string.btn_txt_finalize)).performClick()
        waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        waitForText(text(R.string.txt_skip)).performClick()
        val id = (player as SeeWorkoutActivity).workoutViewModel.workoutId
        val session = AppDriver.waitFor {
            synchronized(backend.store) { backend.store.workout.assigned.single { it.id == id }.template.takeIf { it.has("validated") } }
        }
        return synchronized(backend.store) { session.getAsJsonArray("blocks").map { it.asJsonObject } }
    }

    /** Waits until the player shows its items named [names], in that order. */
    private fun shows(player: Activity, vararg names: String) = AppDriver.waitFor {
        compose.waitForIdle()
        (player as SeeWorkoutActivity).workoutViewModel.validationState.value.workoutItems.map { it.name }.takeIf { it == names.toList() }
    }

    @Test
    fun theWorkoutReorderedFromThePlayerIsTheOrderOfItsFinishedSession() {
        val player = player()
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.txt_reorder)).performClick()
        opened(player, ReorderableWorkoutActivity::class.java) { reorder ->
            waitForText(text(R.string.txt_info_reorder_workout))
            // Nothing moved yet: nothing to confirm
            waitForText(text(R.string.btn_txt_confirm)).assertIsNotEnabled()
            drag(reorder, from = 2, to = 1)
            waitForText(text(R.string.btn_txt_confirm)).assertIsEnabled().performClick()
        }
        // The player shows the squat before the warm-up now
        shows(player, "Sentadilla", "Calentamiento", "Core")

        val blocks = finish(player)
        assertEquals(listOf("Sentadilla", "Calentamiento", "Core"), blocks.map { it.get("name").asString })
        assertEquals(listOf(1, 2, 3), blocks.map { it.get("order").asInt })
    }
}
