/*
 * Checks which plan card the home tab's training section shows, using seed data that each test
 * edits. Setup adds a thumbnail element to the club's training section, which should appear only
 * when the member has no plan. homeBehindTheAd logs in, opens the centre's ad and comes back,
 * because the sections show only behind it. Each card's tap is checked by the activity it starts.
 */
package plan

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.workout.activities.ProgramsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.AppRule

/**
 * The home tab's training section: the card of the member's plan, found in the
 * order routine, assigned workout, assigned program, else the club's own thumbnail.
 */
@RunWith(AndroidJUnit4::class)
class HomeTrainingPlanTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * Reads app.backend on each access, so it always returns this test's reseeded backend.
     */
    private val backend get() = app.backend

    @Before
    fun setUp() {
        // The club's training section shows a thumbnail when the member has no plan
        val training = backend.store.apps.getValue("1000").customApp.getAsJsonObject("start")
            .getAsJsonArray("sections").map { it.asJsonObject }.first { it.get("id").asString == "s2" }
        training.getAsJsonArray("elements").add(JsonParser.parseString(
            """{"id": "e3", "type": 2, "elementType": 0, "order": 1, "isActive": true, "title": "Tu plan", "subTitle": "Elige un entrenamiento"}"""))
    }

    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    // The centre's ad shows first; the member opens it and comes back to the home's sections
    private fun homeBehindTheAd() = AppDriver.logInToHome().also { home ->
        waitForText("Reservar clase").performClick()
        // Waits until the ad has started its activity, then returns to home so its sections show.
        AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        AppDriver.comeBackTo(home)
    }

    @Test
    fun theRoutineCardShowsItsProgressAndOpensTheTraining() {
        val home = homeBehindTheAd()

        // The seeded routine's progress shows, and the thumbnail stays hidden because a plan
        // exists.
        waitForText("4 of 12 sessions completed")
        compose.onAllNodesWithText("Tu plan").assertCountEquals(0)
        waitForText("Full body").performClick()

        // Tapping the routine card starts TrainingActivity.
        assertEquals(TrainingActivity::class.java.name, AppDriver.waitFor { shadowOf(home).nextStartedActivity }.component!!.className)
    }

    @Test
    fun withoutARoutineTheAssignedProgramShowsAndWithNoPlanTheClubsThumbnail() {
        // Member 501's home data is edited in place. Without workoutResume and with programActive
        // set, the program is the first plan found.
        val ana = backend.store.account(501)!!.home!!
        ana.remove("workoutResume")
        ana.add("programActive", JsonParser.parseString(
            """{"id": "p-31", "name": "Programa 4 semanas", "totalEvents": 8, "completedEvents": 2}"""))
        val home = homeBehindTheAd()

        // The progress comes from completedEvents and totalEvents: 2 of 8.
        waitForText("2 of 8 events")
        waitForText("Programa 4 semanas").performClick()
        val program = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(ProgramsActivity::class.java.name, program.component!!.className)
        // The program's id reaches ProgramsActivity as its programId extra.
        assertEquals("p-31", program.getStringExtra("programId"))

        // The program was left; coming back reads the plan again
        ana.remove("programActive")
        // Returning to home makes it read the plan again. With no plan left, the club's thumbnail
        // replaces the program card.
        AppDriver.comeBackTo(home)
        waitForText("Tu plan")
        compose.onAllNodesWithText("Programa 4 semanas").assertCountEquals(0)
    }
}
