/*
 * Runs the player that HomeRoutes.player() reaches. One test finishes the session through the
 * warning about exercises not validated. The other adds a block, deletes the super serie's
 * exercise, and checks both the store and the orders of the player's items. Both read the screen
 * with substring matches, since a row joins several values in one text.
 */
package workout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.activities.SeeWorkoutActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppDriver
import org.robolectric.annotation.Config
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText

/**
 * The workout player as a member reaches it: a template from the library is assigned and opens in
 * SeeWorkoutActivity, where she finishes the session, validates the exercises she had not and is asked to rate it;
 * an exercise she deletes from a superset is taken out of it in the backend at once.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // the squat's row on screen
class SeeWorkoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    @Test
    fun theAssignedWorkoutOpensInThePlayerAndIsFinished() {
        HomeRoutes(compose, backend).player()
        // the squat's row shows its two series and the first one's load (12 reps, 40 kg)
        waitForText(text(R.string.txt_series_plural_label, 2) + "  |  12 ${text(R.string.txt_abbreviation_reps)} · 40 kg")
        waitForText(text(R.string.btn_txt_finalize)).performClick()
        // Finalizing while exercises are still not validated shows this warning first.
        waitForText(text(R.string.txt_exercises_not_validated))
        waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        // every exercise validated, the session ends in the rating
        waitForText(text(R.string.txt_great_job))
    }

    @Test
    fun anExerciseDeletedFromASupersetIsTakenOutOfItInTheBackend() {
        val player = HomeRoutes(compose, backend).player() as SeeWorkoutActivity
        // a block after the super serie
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.txt_create_a_block_laber)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Vuelta a la calma")
        waitForText(text(R.string.btn_txt_save)).performClick()
        waitForText("Vuelta a la calma")
        // the player's list, on top of the library's preview that shows the same exercises
        val list = hasScrollToNodeAction() and hasAnyDescendant(hasText("Calentamiento"))
        // Waits until at least one list matches before onLast is applied to the matches.
        AppDriver.waitFor { compose.waitForIdle(); compose.onAllNodes(list).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(list).onLast().performScrollToNode(hasText("Plancha"))
        compose.waitForText("Plancha")
        // the exercise's row opens its menu; the preview behind the player shows a row of the same name
        var tap = 0
        AppDriver.waitFor {
            compose.waitForIdle()
            // Once a delete button shows, the menu is open and the wait ends with it.
            compose.onAllNodesWithText(text(R.string.btn_txt_delete)).fetchSemanticsNodes().firstOrNull() ?: run {
                val rows = compose.onAllNodesWithText("Plancha")
                val count = rows.fetchSemanticsNodes().size
                // Clicks the Plancha rows from the last backwards, one per poll. With 2 rows, tap
                // 0 gives index 1, tap 1 gives index 0, and tap 2 gives index 1 again. runCatching
                // keeps the wait going when a click fails.
                if (count > 0) runCatching { rows[count - 1 - tap++ % count].performSemanticsAction(SemanticsActions.OnClick) }
                null
            }
        }
        // onLast takes the last delete button when more than one is in the tree.
        compose.onAllNodesWithText(text(R.string.btn_txt_delete)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // the member's workout keeps its "Core" super serie without the exercise
        AppDriver.waitFor {
            compose.waitForIdle()
            synchronized(backend.store) {
                // Reads the last entry of the assigned list; the wait ends when its Core block has
                // empty details. first throws if no block is named Core.
                backend.store.workout.assigned.last().template.getAsJsonArray("blocks")
                    .map { it.asJsonObject }.first { it.get("name")?.asString == "Core" }
                    .getAsJsonArray("details").isEmpty.takeIf { it }
            }
        }
        // the emptied super serie leaves the player, and the block after it takes its place in the order
        AppDriver.waitFor {
            compose.waitForIdle()
            // The orders must be exactly 1, 2, 3 in the items' order, with no gap where the
            // removed super serie was.
            player.workoutViewModel.validationState.value.workoutItems.map { it.order }.takeIf { it == listOf(1, 2, 3) }
        }
    }
}
