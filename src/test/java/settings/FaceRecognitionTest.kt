/*
 * Tests the face-recognition screens. The helper turns on the centre permission before login,
 * starts SettingsActivity and launches the FaceRecognitionActivity that the menu entry starts. One
 * test answers the camera request with a bitmap and waits for the store to hold the upload and the
 * registered-photo texts. Another expects the home's set-up prompt to start the same activity. The
 * last seeds a photo dated 13 hours earlier and expects its reset to lead back to the take-photo
 * screen.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity
import com.zalnerix.settings.ui.SettingsActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule

/**
 * Face recognition from the settings menu: the member's photo is taken and uploaded, the registered
 * photo shown, and a new one allowed only 12 hours after the last.
 */
@RunWith(AndroidJUnit4::class)
class FaceRecognitionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Takes no lock itself; callers must hold the store's lock, as the seeding below does.
     */
    private fun anaSettings(backend: StubBackend) =
        backend.store.member("ana@sportclub.test")!!.accounts.first().settings

    /** Logs in with the centre's face recognition on and opens it from the settings menu. */
    private fun openFaceRecognition(backend: StubBackend): Activity {
        // Turned on before login so the settings menu and the home prompt both offer face
        // recognition.
        synchronized(backend.store) {
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerPermission").addProperty("isActiveFacialRecognition", true)
        }
        val home = AppDriver.logInToHome()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))
        settings.findViewById<View>(R.id.btn_facial_id).performClick()
        // The menu entry only records a start intent; it is checked and then launched by hand.
        val intent = AppDriver.waitFor { shadowOf(settings).nextStartedActivity }
        assertEquals(FaceRecognitionActivity::class.java.name, intent.component!!.className)
        return AppDriver.start(intent)
    }

    /**
     * Looks for the text without moving any clock, and yields null until a node shows it.
     */
    private fun waitForText(text: String) =
        AppDriver.waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

    @Test
    fun theMembersFaceIsTakenAndRegistered() {
        val backend = app.backend
        val face = openFaceRecognition(backend)

        // No photo yet: the set-up screen, whose button opens the camera
        compose.onAllNodes(hasText(face.getString(R.string.btn_txt_take_face_photo))).onFirst().performClick()
        // The camera is started for a result, so it is read from the for-result queue, not from
        // nextStartedActivity.
        val camera = AppDriver.waitFor { shadowOf(face).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // ACTION_IMAGE_CAPTURE with no output URI returns a thumbnail bitmap in the "data" extra,
        // which this result copies with a 64 by 64 image.
        shadowOf(face).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))

        // Uploaded, then the registered photo, with no new one before 12 hours
        AppDriver.waitFor { synchronized(backend.store) { backend.store.facePhotos[501] } }
        waitForText(face.getString(R.string.txt_facial_registry))
        waitForText(face.getString(R.string.txt_reset_facial_msg))
    }

    @Test
    fun theHomesPromptOpensTheSetUp() {
        val backend = app.backend
        synchronized(backend.store) {
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerPermission").addProperty("isActiveFacialRecognition", true)
        }
        val home = AppDriver.logInToHome()

        // The set-up-now-or-later dialog of a member with no face registered, behind the home's ad
        AppDriver.waitFor {
            // Each Close node found leads to one click on the first Close still present, so the ad
            // dialog cannot hide the prompt.
            compose.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().forEach { _ ->
                compose.onAllNodesWithContentDescription("Close").onFirst().performClick()
            }
            // The prompt can only be used once this button text shows.
            compose.onAllNodes(hasText(home.getString(R.string.btn_txt_config_now))).fetchSemanticsNodes().takeIf { it.isNotEmpty() }
        }
        compose.onAllNodes(hasText(home.getString(R.string.btn_txt_config_now))).onFirst().performClick()

        val intent = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(FaceRecognitionActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun aNewPhotoIsAllowedTwelveHoursAfterTheLast() {
        val backend = app.backend
        // The pattern writes the time followed by a literal Z.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        synchronized(backend.store) {
            anaSettings(backend).getAsJsonObject("personalData").addProperty("urlFacialRecognition", "http://127.0.0.1/face.jpg")
            // 13 * 3_600_000 ms is 13 hours before now, one hour past the 12-hour wait, so
            // resetting the photo must be allowed.
            anaSettings(backend).getAsJsonObject("memberPermission").addProperty("lastFacialRecognitionPhotoUpdate",
                format.format(Date(System.currentTimeMillis() - 13 * 3_600_000L)))
        }
        val face = openFaceRecognition(backend)

        waitForText(face.getString(R.string.txt_facial_registry))
        // Resetting the registered photo must lead back to the set-up screen with its take-photo
        // button.
        compose.onAllNodes(hasText(face.getString(R.string.btn_txt_reset_facial_registry))).onFirst().performClick()
        waitForText(face.getString(R.string.btn_txt_take_face_photo))
    }
}
