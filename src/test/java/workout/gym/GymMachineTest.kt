/*
 * Tests the player's gym-machine integration against the stub backend. With the centre's
 * integration permission switched on, the QR toolbar button starts a scanner for result, and the
 * test answers it with the scanned contents. The backend records a session for a valid machine
 * code, and the sync button then brings those series into the player, either replacing or beside
 * the workout's own. Nodes are read from the player's own view root, and toolbar buttons are found
 * by their position on screen.
 */
package workout.gym

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.client.android.Intents
import com.proyecto.sportclub.custom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.views
import testsupport.waitForText
import workout.HomeRoutes

/**
 * In the workout player (an assigned template, opened from the library) the member logs in
 * to a gym machine with its QR code, from the toolbar's QR button; what the machine recorded comes
 * into her workout with the toolbar's sync button. The scanner (zxing-android-embedded) hands its
 * result back as the Activity Result API does.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp") // a screen that shows the whole workout, so every row is composed
class GymMachineTest {

    /**
     * Empty rule: the player is started through HomeRoutes, and several composed windows stay
     * alive.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 puts AppRule inside the compose rule, so it is set up after it and torn down before
     * it.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * Read through the rule each time, so it is the backend AppRule holds for the running test.
     */
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text)

    /**
     * Set by player(); playerNodes, rows and the toolbar buttons throw until then.
     */
    private lateinit var player: Activity

    /** The nodes of the player's own Compose view (the screens below it show workouts too). */
    private fun playerNodes(): List<SemanticsNode> {
        compose.waitForIdle()
        // single() fails unless exactly one Compose root is under the player's decor view.
        val root = views(player.window.decorView).filterIsInstance<ViewRootForTest>().single()
        // The merged tree folds a button's child texts into the button, so a button left without
        // Text has only an icon.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /** The player's toolbar icon buttons (back, sync, QR): its only buttons without a text. */
    private fun toolbarButton(index: Int): SemanticsNode = AppDriver.waitFor {
        // Icon-only clickable buttons, ordered by top and then left; takeIf keeps waiting until
        // all three are composed, and index 0, 1, 2 are back, sync and QR.
        playerNodes()
            .filter {
                it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                    it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text)
            }
            .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))
            .takeIf { it.size >= 3 }?.get(index)
    }

    /** The player's rows that show [title], and how many of them show an exercise done. */
    private fun rows(title: String): Pair<Int, Int> = playerNodes()
        .filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == title } }
        .let { found -> found.size to found.count { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("COMPLETED") } }

    /**
     * Enabled here means that the node has no Disabled property.
     */
    private fun SemanticsNode.isEnabled() = !config.contains(SemanticsProperties.Disabled)

    private fun SemanticsNode.click() {
        // Fails on a disabled node instead of invoking it.
        assertTrue(isEnabled())
        // Invokes the node's OnClick action directly, with no touch injected.
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A getter, so each use looks the node up again in the current tree.
     */
    private val sync get() = toolbarButton(1)
    private val qr get() = toolbarButton(2)

    /** Ana's centre has the machines' integration on; she assigns herself "Full body inicial" and it opens in the player. */
    private fun player(): Activity {
        // Switches on the integration in centre 1's stored settings before the player is opened.
        backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission").getAsJsonObject("centerPermission").addProperty("isActiveWorkoutIntegration", true)
        player = HomeRoutes(compose, backend).player()
        // The player is ready once it shows one Sentadilla row, not done.
        AppDriver.waitFor { rows("Sentadilla").takeIf { it == (1 to 0) } }
        return player
    }

    /** The QR button opens the scanner, which reads [contents]. */
    private fun scan(player: Activity, contents: String) {
        qr.click()
        // The request the player started for a result, which must be the scanner's scan action.
        val scanner = AppDriver.waitFor { shadowOf(player).nextStartedActivityForResult }
        assertEquals(Intents.Scan.ACTION, scanner.intent.action)
        // Delivers contents under the scanner's result key with RESULT_OK, the shape the scanner
        // library returns.
        shadowOf(player).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, contents))
    }

    /**
     * QR payload in JSON; centreToken can be changed to point the code at another centre.
     */
    private fun machineQr(serial: String, guid: String, centreToken: String = "c1-public") =
        """{"serialNumber": "$serial", "workoutMobileOrigin": 1, "qrGuid": "$guid", "machineCenterInfo":
            {"centerName": "Sport Club Centro", "brandColor": "#D32F2F", "centerLogo": "https://cdn.example/c1.png", "publicToken": "$centreToken"}}"""

    /** She logs in to the machine of [serial]; the player says the QR was read. */
    private fun logInToMachine(player: Activity, serial: String, guid: String) {
        scan(player, machineQr(serial, guid))
        waitForText(text(R.string.txt_read_qr_success))
        // Dismisses the success dialog, so the next scan starts from a clear screen.
        waitForText(text(R.string.btn_txt_it_is_understood)).performClick()
    }

    /**
     * Counts matches in every composed window, not only the player.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun sheLogsInToAMachineByItsQrAndItsSeriesReplaceTheWorkoutsOwn() {
        val player = player()
        // Sync stays disabled while no machine session is recorded.
        assertFalse(sync.isEnabled())
        logInToMachine(player, "LP-301", "0f7c2a9e-301")
        // The machine recorded her squats for the workout on screen (the assigned one, whatever the QR said)
        assertEquals(listOf(301), synchronized(backend.store) { backend.store.machines.recorded(501, 0).map { it.get("idExercise").asInt } })

        // Back from training at the machine, the player offers to sync what it recorded
        AppDriver.comeBackTo(player)
        AppDriver.waitFor { sync.takeIf { it.isEnabled() } }.click()
        waitForText(text(R.string.txt_existing_exercise_des))
        // Overwrite puts the machine's series in place of the workout's own.
        waitForText(text(R.string.btn_yes_overwrite)).performClick()
        waitForText(text(R.string.txt_sync_sucess_description))
        waitForText(text(R.string.btn_txt_accept).uppercase()).performClick()
        // The machine's squats, done, in place of the workout's own
        AppDriver.waitFor { rows("Sentadilla").takeIf { it == (1 to 1) } }

        // Her session, finished, keeps the machine's series
        waitForText(text(R.string.btn_txt_finalize)).performClick()
        // Validates all exercises, then the rating is skipped.
        waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        waitForText(text(R.string.txt_great_job))
        waitForText(text(R.string.txt_skip)).performClick()
        // Polls until the stored session has "validated", then takes its block for exercise 301.
        val squat = AppDriver.waitFor {
            synchronized(backend.store) {
                backend.store.workout.assigned.single { it.idUser == 501 }.template.takeIf { it.has("validated") }
                    ?.getAsJsonArray("blocks")?.map { it.asJsonObject }?.single { it.get("idExercise")?.asInt == 301 }
            }
        }
        // The block is marked with a workout platform id of 1.
        assertEquals(1, squat.get("idWorkoutPlatform").asInt)
        // The machine's volumes, 15 and 12, in place of the template's.
        assertEquals(listOf("15", "12"), squat.getAsJsonArray("series").map { it.asJsonObject.get("volumeValue").asString })
    }

    @Test
    fun anExerciseNotInTheWorkoutJoinsItAndKeepingBothLeavesTheWorkoutsOwn() {
        val player = player()
        logInToMachine(player, "RW-310", "5d1e88b0-310")
        // Two sessions at the same machine come in as one exercise
        logInToMachine(player, "LP-301", "0f7c2a9e-301")
        logInToMachine(player, "LP-301", "0f7c2a9e-301")
        AppDriver.comeBackTo(player)
        AppDriver.waitFor { sync.takeIf { it.isEnabled() } }.click()
        // Create-new keeps the workout's own series and adds the machine's.
        waitForText(text(R.string.btn_no_create_new)).performClick()
        waitForText(text(R.string.btn_txt_accept).uppercase()).performClick()
        // The machine's exercise not in the workout is added as a row, done.
        AppDriver.waitFor { rows("Remo ergómetro").takeIf { it == (1 to 1) } }
        // Two Sentadilla rows: the workout's own, not done, and one from both machine sessions,
        // done.
        AppDriver.waitFor { rows("Sentadilla").takeIf { it == (2 to 1) } }
    }

    @Test
    fun anUnknownMachineAnotherCentresOrAnUnreadableCodeShowTheReadError() {
        val player = player()
        // A wrong code for the serial, another centre's token, and text that is not a machine
        // code.
        for (contents in listOf(
            machineQr("LP-301", "not-its-code"),
            machineQr("LP-301", "0f7c2a9e-301", centreToken = "c9-public"),
            "https://example.com/not-a-machine"
        )) {
            scan(player, contents)
            waitForText(text(R.string.txt_read_qr_error))
            waitForText(text(R.string.btn_txt_try_again)).performClick()
            // Waits for the error dialog to close before the next scan.
            AppDriver.waitFor { count(text(R.string.txt_read_qr_error)).takeIf { it == 0 } }
        }
        // No code was accepted, so no session was recorded.
        assertEquals(0, synchronized(backend.store) { backend.store.machines.recorded(501, 0).size })
    }
}
