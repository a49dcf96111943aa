/*
 * Drives the library screen after the real login, opened through HomeRoutes.library(). It covers
 * search and favourites, a template's preview and assignment, the member's own workout being
 * deleted, and the filter screen's result. Robolectric only records the screens the library
 * starts, so the tests read the recorded intents and either start them or check their extras.
 * Changes to the stub backend's store are made, and checked, while holding its lock.
 */
package workout

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.workout.activities.FilterByWorkoutsActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText

/**
 * The workout library as a member uses it after the real login: the centre's workouts, programs
 * and routines, the search and favourites, the filter screen, a template's preview that asks before it
 * assigns, and the member's own workout deleted.
 */
@RunWith(AndroidJUnit4::class)
class WorkoutLibraryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    /**
     * Waits until no node has exactly this text. The true it yields only ends the wait.
     */
    private fun gone(text: String) = AppDriver.waitFor {
        compose.waitForIdle()
        true.takeIf { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    }

    /** The library from the home's training section, as Ana opens it after the real login. */
    private fun openLibrary(): Activity = HomeRoutes(compose, backend).library().also {
        assertEquals(SelfAssignedWorkoutListActivity::class.java, it.javaClass)
    }

    @Test
    fun theLibraryShowsTheCentresWorkoutsAndSearchAndFavouritesNarrowIt() {
        openLibrary()
        waitForText("Full body inicial")
        waitForText("Programa 4 semanas")

        // onFirst is used because the search hint may be on more than one node. The lowercase hiit
        // still finds Cardio HIIT.
        compose.onAllNodesWithText(text(R.string.txt_search_workout)).onFirst().performTextInput("hiit")
        gone("Full body inicial")
        waitForText("Cardio HIIT")

        // Cardio HIIT is no favourite of Ana's, so the favourites switch empties the list
        compose.onAllNodesWithText(text(R.string.txt_favorite)).onFirst().performClick()
        gone("Cardio HIIT")
        // With no item left, the no-results message shows.
        waitForText(text(R.string.txt_search_without_results))
    }

    @Test
    fun aTemplateIsPreviewedAndAssignedAfterTheWarningThatAnotherTrainingIsActive() {
        val library = openLibrary()
        waitForText("Full body inicial").performClick()
        waitForText("Cuerpo completo en 40 minutos")

        waitForText(text(R.string.btn_txt_assign_workout)).performClick()
        // The question carries the workout's name as its format argument.
        waitForText(text(R.string.txt_assign_workout_question, "Full body inicial"))
        waitForText(text(R.string.btn_txt_yes)).performClick()

        // Ana trains already: nothing is assigned until she confirms the warning (the dialog's title is a view)
        waitForText(text(R.string.txt_already_have_a_workout_msg))
        // Taken while the warning shows, so the difference below is exactly what the confirmation
        // assigned. single fails unless one workout was added.
        val before = assignedToAna()
        waitForText(text(R.string.btn_txt_yes)).performClick()
        waitForText(text(R.string.txt_msg_workout_assigned))
        val assigned = (assignedToAna() - before.toSet()).single()

        // The new workout opens in the workout screen
        waitForText(text(R.string.btn_txt_it_is_understood)).performClick()
        val opened = AppDriver.waitFor { shadowOf(library).nextStartedActivity }
        assertEquals(SeeWorkoutActivity::class.java.name, opened.component!!.className)
        // The screen opens on the workout just assigned.
        assertEquals(assigned, opened.getStringExtra("workoutId"))
    }

    /**
     * Returns the ids of the assigned workouts whose idUser is 501.
     */
    private fun assignedToAna() = synchronized(backend.store) { backend.store.workout.assigned.filter { it.idUser == 501 }.map { it.id } }

    @Test
    fun theMembersOwnWorkoutIsDeletedFromItsPreview() {
        openLibrary()
        waitForText(text(R.string.txt_all_workouts_msg)).performClick()
        waitForText("Mi rutina de piernas").performClick()
        // The owner line shows that the preview of the own workout has opened.
        waitForText("Guardada por Ana")

        waitForText(text(R.string.btn_txt_delete)).performClick()
        waitForText(text(R.string.txt_myworkout_detete_des))
        waitForText(text(R.string.btn_txt_yes)).performClick()

        // Back on the list, which no longer has it
        gone("Guardada por Ana")
        gone("Mi rutina de piernas")
        // The deleted workout w-13 is gone from the store's catalog too.
        assertTrue(synchronized(backend.store) { backend.store.workout.catalog.none { it.get("idV2").asString == "w-13" } })
    }

    @Test
    fun aProgramOfHerOwnIsShownWhenTheLibraryHasNothingElse() {
        synchronized(backend.store) {
            // Only p-31 is kept and made the member's own; single fails unless exactly one item
            // was kept.
            backend.store.workout.catalog.retainAll { it.get("idV2").asString == "p-31" }
            backend.store.workout.catalog.single().addProperty("idUser", 501)
        }
        openLibrary()
        waitForText(text(R.string.txt_all_workouts_msg)).performClick()
        waitForText("Programa 4 semanas")
    }

    @Test
    fun theFilterScreenHandsBackTheChosenTypes() {
        val library = openLibrary()
        waitForText("Full body inicial")
        waitForText(text(R.string.txt_filter)).performClick()

        // The filter is started for a result. The recorded request keeps the intent that
        // receiveResult needs below.
        val request = AppDriver.waitFor { shadowOf(library).nextStartedActivityForResult }
        assertEquals(FilterByWorkoutsActivity::class.java.name, request.intent.component!!.className)
        val filter = AppDriver.start(request.intent)
        // The list behind is resumed too; its section titles are no switches
        AppDriver.waitFor {
            compose.waitForIdle()
            // Both screens are resumed and show the same title. Only the filter's title has a
            // click action, and the wait returns its first node for the click.
            compose.onAllNodes(hasText(text(R.string.txt_programs)) and hasClickAction())
                .takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
        }.performClick()
        waitForText(text(R.string.btn_txt_confirm)).performClick()

        // Confirming closes the filter with RESULT_OK and puts the choice in FILTER_SELECTED.
        assertTrue(filter.isFinishing)
        val result = shadowOf(filter).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        @Suppress("DEPRECATION")
        val chosen = result.getParcelableExtra<FiltersSelected>("FILTER_SELECTED")!!
        assertEquals(listOf("PROGRAMS"), chosen.workoutType.map { it.name })

        // The list keeps only the programs
        shadowOf(library).receiveResult(request.intent, Activity.RESULT_OK, result)
        // Only programs are left, so the template disappears while the program stays.
        gone("Full body inicial")
        waitForText("Programa 4 semanas")
    }
}
