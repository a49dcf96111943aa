/*
 * Follows one member path: log in, open TrainingActivity, tap Session 2, press its add row, choose
 * the classes filter and Yoga's row, enter an observation, view the description tab and add. It
 * then reads session 2 from the stub store for the new entry, and checks that TrainingActivity,
 * brought back, lists it. The store is read under its own lock and deep-copied, because the
 * backend's threads write to it.
 */
package training

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.training.adapter2.BasicViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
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
import testsupport.text
import testsupport.textView
import testsupport.texts
import testsupport.views

/** An activity of the centre, picked in the add-or-replace list, added to a day's session from its detail. */
@RunWith(AndroidJUnit4::class)
class AddOrReplaceActivityDetailTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    /**
     * first throws if the seeded home has no session with that number; the deep copy is a snapshot
     * later backend writes cannot change.
     */
    private fun session(number: Int): JsonObject = synchronized(backend.store) {
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions").map { it.asJsonObject }
            .first { it.get("numberSession").asInt == number }.deepCopy()
    }

    @Test
    fun anActivityIsAddedToTheSessionFromItsDetail() {
        // TrainingActivity is built straight from an intent on the home activity, not through the
        // home's own navigation.
        val training = AppDriver.start(Intent(AppDriver.logInToHome(), TrainingActivity::class.java))
        AppDriver.waitFor {
            training.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.visibility == View.VISIBLE }
                ?.rows()?.firstOrNull { texts(it).contains("Session 2") }
        }.performClick()
        val list = AppDriver.waitFor {
            // Five rows means session 2 has loaded; position 4 is the add row pressed below.
            training.findViewById<RecyclerView>(R.id.recycler_workout)?.takeIf { it.visibility == View.VISIBLE && it.rows().size == 5 }
        }
        // The session's add row opens the add-or-replace list; under the classes filter, Yoga's row opens its detail
        (list.findViewHolderForAdapterPosition(4) as BasicViewHolder).binding.addButton.performClick()
        val screen = AppDriver.startNext(training)
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_add_replace_exercise)
        // The list must be shown and have its adapter before the filter is pressed.
        AppDriver.waitFor { recycler.takeIf { it.isShown && it.adapter != null } }
        compose.onNodeWithText(text(R.string.txt_activity_label)).performClick()
        // Yoga's expected data comes from the first booking template's activity in the store.
        val yoga = synchronized(backend.store) { backend.store.booking.templates.first().activity }
        AppDriver.waitFor {
            // Searches the nested lists too, and skips a row that holds its own RecyclerView, so
            // the leaf row is clicked and not its section.
            views(recycler).filterIsInstance<RecyclerView>().flatMap { it.rows() }
                .firstOrNull { texts(it).contains("Yoga") && views(it).none { view -> view is RecyclerView } }
        }.performClick()

        // Its detail shows the activity; its description tab shows the description
        val tabs = AppDriver.waitFor { screen.findAll(TabLayout::class.java).singleOrNull() }
        assertTrue(screen.textView("Yoga")!!.isShown)
        // single fails if more than one input field is shown.
        screen.findAll(TextInputEditText::class.java).single { it.isShown }.setText("Slow pace")
        tabs.getTabAt(1)!!.view.performClick()
        // The description is compared with the stored activity's text, so a change to the seed
        // does not break the test.
        assertTrue(AppDriver.waitFor { screen.textView(yoga.get("description").asString) }.isShown)
        screen.textView(text(R.string.txt_btn_add))!!.performClick()
        // The store is read only once the detail is finishing, which the assertions below take to
        // mean the add has completed.
        AppDriver.waitFor { true.takeIf { screen.isFinishing } }
        // The new entry is appended, so it is the last one in the main part.
        val added = session(2).getAsJsonArray("mainPart").map { it.asJsonObject }.last()
        assertEquals(yoga.get("id").asInt, added.get("idActivity").asInt)
        assertEquals("60 min", added.get("timeDuration").asString)
        assertEquals("Slow pace", added.get("observations").asString)

        // Back on the session, it lists the activity that the backend now holds, with its duration
        AppDriver.comeBackTo(training)
        // Six rows are the original five plus the added activity.
        val rows = AppDriver.waitFor { list.rows().takeIf { it.size == 6 } }
        // The failure message lists every row's text.
        assertTrue(rows.joinToString { texts(it) }, rows.any { texts(it).contains("Yoga") && texts(it).contains("60 min") })
    }
}
