package training

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.rows
import testsupport.texts

/**
 * This week's training sessions as a member sees them after the real login:
 * TrainingActivity as NavActionHandler opens it (NavAction.OpenTraining), the routine's summary and
 * the week's sessions from the backend, and the pull to refresh that loads them again.
 */
@RunWith(AndroidJUnit4::class)
class TrainingSessionsTest {

    // The home that the login opens is drawn with Compose, as in the other tests
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun openTraining(): Activity {
        val home = AppDriver.logInToHome()
        return AppDriver.start(Intent(home, TrainingActivity::class.java))
    }

    /** The texts of the list's rows once the list shows [rows] rows. */
    private fun rows(activity: Activity, rows: Int): List<String> = AppDriver.waitFor {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)!!
        list.rows(4000).map { texts(it) }.takeIf { list.visibility == View.VISIBLE && it.size == rows }
    }

    private fun sessions() = synchronized(backend.store) { backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions") }

    @Test
    fun theWeeksSessionsShowTheListRefreshesAndTheToolbarClosesIt() {
        val activity = openTraining()
        val shown = rows(activity, 4)
        assertTrue(shown[0], shown[0].contains("My routine") && shown[0].contains("Full body"))
        assertTrue(shown[1], shown[1].contains("Session 1") && shown[1].contains("Validated on") && shown[1].contains("50 min"))
        assertTrue(shown[2], shown[2].contains("Session 2") && shown[2].contains("40 min") && !shown[2].contains("Validated"))
        assertTrue(shown[3], shown[3].contains("Session 3") && shown[3].contains("65 min"))
        // The progress snackbar's bar takes the club's colour, as the loading spinner does
        val spinner = activity.findViewById<View>(R.id.frame_loading)!!.findAll(ProgressBar::class.java).single()
        val bar = (activity.findViewById<View>(R.id.snackbar_training_progress_percent)!!.parent as View).findAll(ProgressBar::class.java).single()
        assertEquals(spinner.indeterminateTintList!!.defaultColor, bar.progressTintList!!.defaultColor)

        // Session 2 is done meanwhile (on another device); the member pulls the list to refresh it
        synchronized(backend.store) {
            sessions()[1].asJsonObject.apply {
                addProperty("sessionState", 0)
                addProperty("totalTimeSessionMade", "00:42:00")
                addProperty("dateCompleted", "2025-03-05T08:00:00")
            }
        }
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_session_list)!!
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener
        refresh.isRefreshing = true
        listener.onRefresh()
        AppDriver.waitFor { true.takeIf { !refresh.isRefreshing } }
        val refreshed = rows(activity, 4)
        assertTrue(refreshed[2], refreshed[2].contains("Session 2") && refreshed[2].contains("Validated on") && refreshed[2].contains("42 min"))

        // The routine's toolbar closes the week's sessions
        activity.findViewById<View>(R.id.toolbar_image_first)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMemberWithoutARoutineGetsAnEmptyListAndNoCrash() {
        // The backend refuses the week (1001, no workout assigned): the loading ends on an empty list
        synchronized(backend.store) { backend.store.account(501)!!.home!!.remove("workoutResume") }
        val activity = openTraining()
        val list = AppDriver.waitFor {
            activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_loading)!!.visibility)
        assertEquals(null, list.adapter)
        assertTrue(!activity.isFinishing)
    }
}
