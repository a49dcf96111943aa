/*
 * Runs the Profile tab under Robolectric with native graphics. openProfile logs in, taps the
 * Profile tab, scrolls the Compose lazy list to the progress body and waits for the latest
 * weighing; backToHeader scrolls back when a test needs the header's views. Activities that the
 * tab or its screens launch are not run by Robolectric. Each is read from the shadow's
 * started-activity queue, started by hand with AppDriver.start when its own screen is under test,
 * and answered with receiveResult. The Google Fit and avatar tests follow whole request chains,
 * permission then consent, or picker then editor then upload, and end by checking the switch state
 * or the backend store.
 */
package settings

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.canhub.cropper.CropImageView
import com.zalnerix.commonfunctions.ui.EditImageActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.content.pm.PackageManager
import com.google.android.material.card.MaterialCardView
import com.zalnerix.profile.ui.activities.AppFitSyncActivity
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The Profile bottom tab: the member's name, the latest weighing from the backend, the centre's
 * health sections and the shortcuts of its header.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 places AppRule inside the compose rule, which has the default order, so the app
     * lives within Compose's lifetime.
     */
    @get:Rule(order = 1)
    val appRule = AppRule()

    /**
     * Assigned by openProfile; a test that reads it before calling openProfile throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backend: stubs.StubBackend

    private fun openProfile(): Activity {
        backend = appRule.backend
        val home = AppDriver.logInToHome()
        compose.onNodeWithText("Profile").performClick()
        // The header and the tabs come first; the progress tab's body is the list's third item
        AppDriver.waitFor { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        // onFirst takes the first node that has the scroll-to-index action, treated here as the
        // profile list.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(2)
        // Ana's language is Spanish: the app makes it the default locale, so the decimal sign is a comma
        AppDriver.waitFor { compose.onAllNodes(hasText("61,7")).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        return home
    }

    /** The list drops the items scrolled away: the header (its first item) comes back on scrolling up. */
    private fun backToHeader() {
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
        AppDriver.idle()
    }

    @Test
    fun theProfileShowsTheLatestWeighingAndOpensTheHealthSectionsAndSettings() {
        val home = openProfile()
        compose.onNodeWithText("Registrar peso").assertExists()

        // The centre's Measurements section opens its health test
        compose.onNodeWithText("Medidas").performScrollTo().performClick()
        // nextStartedActivity removes the intent it returns, so each later read gets the activity
        // that the next click started.
        val test = shadowOf(home).nextStartedActivity
        assertEquals(HealthTestActivity::class.java.name, test.component!!.className)
        // The HealthTestArguments extra carries which of the centre's sections was opened.
        assertEquals(ProfileTabCustomizationType.MEASUREMENTS,
            test.getParcelableExtra<HealthTestArguments>("healthTestArguments")!!.typeHealthTest)

        // The weighing history, then the header's settings icon
        compose.onNodeWithText("Weighing history").performScrollTo().performClick()
        assertEquals(WeightHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The settings icon and the member's name belong to the header, which is out of the tree
        // until the list is back at index 0.
        backToHeader()
        compose.onNodeWithText("Ana Ruiz").assertExists()
        home.findViewById<View>(R.id.iv_right_assistant).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theGoogleFitCardLinksGoogleFitAfterThePermissionAndGooglesConsent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = openProfile()
        compose.onNodeWithText("Google Fit").performScrollTo().performClick()
        // The card starts AppFitSyncActivity for a result, and Robolectric only records it, so the
        // test starts the same intent itself to drive the sync screen.
        val link = AppDriver.waitFor { shadowOf(home).nextStartedActivityForResult }
        assertEquals(AppFitSyncActivity::class.java.name, link.intent.component!!.className)
        val screen = AppDriver.start(link.intent)
        // This card's checked state is what the test reads as the switch.
        val switch = screen.findViewById<MaterialCardView>(R.id.btn_app_fit_response_positive)

        // The switch asks for the activity permission; once given, Google's consent for the Fit scopes
        screen.findViewById<View>(R.id.txt_title_fit_switch).performClick()
        // The permission request is only recorded; no dialog is shown.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), asked.requestedPermissions.toList())
        // The grant is set on the application shadow so later permission checks pass, and the
        // result callback is then called directly with PERMISSION_GRANTED, standing in for the
        // system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppDriver.idle()
        // The consent screen is also only recorded; its intent is the one answered below.
        val consent = AppDriver.waitFor { shadowOf(screen).nextStartedActivityForResult }

        // Consent refused: the switch goes back off; given: it stays on
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        AppDriver.idle()
        assertFalse(switch.isChecked)
        // A second tap starts consent again, and the new recorded intent is answered with
        // RESULT_OK and an empty Intent.
        screen.findViewById<View>(R.id.txt_title_fit_switch).performClick()
        AppDriver.idle()
        shadowOf(screen).receiveResult(AppDriver.waitFor { shadowOf(screen).nextStartedActivityForResult }.intent, Activity.RESULT_OK, Intent())
        AppDriver.idle()
        assertTrue(switch.isChecked)
    }

    @Test
    fun aPhotoFromTheGalleryIsCroppedAndBecomesTheMembersAvatar() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = openProfile()
        // Granted ahead of time, so the chooser's camera and gallery paths do not ask for a
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

        // The header's pencil, then the gallery in the chooser
        backToHeader()
        home.findViewById<View>(R.id.iv_edit_profile_image_assistant).performClick()
        compose.onNodeWithText("Choose from the gallery").performClick()
        val pick = AppDriver.waitFor { shadowOf(home).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A 120 × 120 red JPEG in the cache dir is the picked photo; it is returned below as a
        // file Uri.
        val photo = File(app.cacheDir, "gallery.jpg").also { file ->
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, file.outputStream())
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The editor crops it (its title saves) and uploads it
        val edit = AppDriver.waitFor { shadowOf(home).nextStartedActivityForResult }
        assertEquals(EditImageActivity::class.java.name, edit.intent.component!!.className)
        // The JVM has no GLES library for the cropper's EGL query of the largest texture: it gets the size
        // that it takes on a device whose EGL it cannot read
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        // Closed with its X, the editor hands back no photo and no error
        val closed = AppDriver.start(edit.intent)
        closed.findViewById<View>(R.id.btn_edit_photo_close).performClick()
        // The closed editor's result code and Intent are delivered to home as the editor's result.
        shadowOf(home).receiveResult(edit.intent, shadowOf(closed).resultCode, shadowOf(closed).resultIntent)
        AppDriver.idle()
        assertNotEquals("closing the editor says the image is too big", app.getString(R.string.txt_image_very_big), ShadowToast.getTextOfLatestToast())
        val editor = AppDriver.start(edit.intent)
        val cropper = editor.findViewById<CropImageView>(R.id.crop_image_view)
        // Polls until the cropper has an image Uri, which means the picked photo is loaded before
        // the title is tapped.
        AppDriver.waitFor { cropper.imageUri }
        editor.findViewById<View>(R.id.title_edit_photo).performClick()
        // takeIf turns false into null, so waitFor keeps polling until the editor is finishing,
        // which marks the end of the crop and upload.
        AppDriver.waitFor { editor.isFinishing.takeIf { it } }

        val avatar = synchronized(backend.store) {
            backend.store.member("ana@sportclub.test")!!.accounts.first().settings.getAsJsonObject("personalData").get("urlAvatar").asString
        }
        // The single uploaded file's key equals the last path segment of the stored avatar URL, so
        // the avatar points at that upload.
        assertTrue(synchronized(backend.store) { backend.store.uploads.keys.single() } == avatar.substringAfterLast('/'))
        // The editor hands back the same avatar URL it saved at the backend.
        assertEquals(avatar, shadowOf(editor).resultIntent.dataString)
    }
}
