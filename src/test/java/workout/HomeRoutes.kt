/*
 * Drives the logged-in member from the home to the library, the player and the program screen, and
 * the workout tests share it. library() and program() first add an element to the training section
 * kept in the stub backend, and only then log in, so the home loads with the new button or card.
 * player() builds on library(). Every route goes through home(), which gets past the ad that opens
 * first, and returns the activity that the route's last click started.
 */
package workout

import android.app.Activity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.activities.SeeWorkoutActivity
import org.junit.Assert.assertEquals
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.text
import testsupport.waitForText

/**
 * The member's way from the logged-in home to this part's screens: the home tab's training section,
 * its "choose a workout" button (NavAction.OpenSelfAssignedWorkouts, the library) and its plan card (NavAction.OpenProgram).
 */
internal class HomeRoutes(private val compose: ComposeTestRule, private val backend: StubBackend) {

    /**
     * Matches a node whose text contains the given text, not only one whose text equals it.
     */
    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    /**
     * Returns the section with id s2 in the start screen of app 1000. getValue and first throw
     * when either is missing. Gson hands back the store's own objects, so an element added to the
     * result stays in the store from then on.
     */
    private fun trainingSection(): JsonObject = backend.store.apps.getValue("1000").customApp.getAsJsonObject("start")
        .getAsJsonArray("sections").map { it.asJsonObject }.first { it.get("id").asString == "s2" }

    /** Ana's home after the login; the centre's ad shows first, she opens it and comes back to the sections. */
    private fun home(): Activity = AppDriver.logInToHome("ana@sportclub.test", "Ana.2024").also { home ->
        waitForText("Reservar clase").performClick()
        // nextStartedActivity takes the ad's intent out of the queue, so the startNext calls in
        // the routes get the intent of their own click.
        AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        AppDriver.comeBackTo(home)
    }

    /** The centre's training section offers its button to choose a workout, which opens the library. */
    fun library(): Activity {
        // Added before home() so that the section already has the button when the home loads it.
        trainingSection().getAsJsonArray("elements").add(JsonParser.parseString(
            """{"id": "e4", "type": 1, "elementType": 0, "order": 2, "isActive": true, "text": "Elegir entrenamiento"}"""))
        val home = home()
        waitForText("Elegir entrenamiento").performClick()
        return AppDriver.startNext(home)
    }

    /** Ana assigns herself the library's "Full body inicial" after the active-training warning; it opens in the player. */
    fun player(): Activity {
        val library = library()
        waitForText("Full body inicial").performClick()
        waitForText(text(R.string.btn_txt_assign_workout)).performClick()
        // The first yes confirms the assignment. The warning that follows needs a second yes
        // before the assigned message shows.
        waitForText(text(R.string.btn_txt_yes)).performClick()
        waitForText(text(R.string.txt_already_have_a_workout_msg))
        waitForText(text(R.string.btn_txt_yes)).performClick()
        waitForText(text(R.string.btn_txt_it_is_understood)).performClick()
        return AppDriver.startNext(library).also { assertEquals(SeeWorkoutActivity::class.java, it.javaClass) }
    }

    /** Ana trains with her assigned program (ap-1), whose card in the section's thumbnail opens it. */
    fun program(): Activity {
        trainingSection().getAsJsonArray("elements").add(JsonParser.parseString(
            """{"id": "e3", "type": 2, "elementType": 0, "order": 1, "isActive": true, "title": "Tu plan", "subTitle": "Elige un entrenamiento"}"""))
        // The member's stored home loses workoutResume and gains programActive ap-1, whose name is
        // the text that finds the card below. The !! stops the route at once if account 501 or its
        // home is missing.
        val ana = backend.store.account(501)!!.home!!
        ana.remove("workoutResume")
        ana.add("programActive", JsonParser.parseString(
            """{"id": "ap-1", "name": "Programa 4 semanas", "totalEvents": 8, "completedEvents": 2}"""))
        val home = home()
        waitForText("Programa 4 semanas").performClick()
        return AppDriver.startNext(home)
    }
}
