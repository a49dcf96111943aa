/*
 * Replaces FirebaseMessaging with a Robolectric shadow that hands out a fixed token. The test then
 * logs in to home and checks that the stub backend's store gains a device with that token,
 * registered for member 501 with an Android OS string.
 */
package push

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import testsupport.AppDriver
import testsupport.AppRule

/** The messaging SDK's token, which its cloud would issue: a fixed one for this device. */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    /**
     * Returns a Task that has already completed with the fixed token, so callers get it without
     * waiting.
     */
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        const val TOKEN = "home-device-token"

        // getInstance is static on the real class, so @JvmStatic keeps the shadow method static
        // too, as Robolectric needs in order to match it.
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = Shadow.newInstanceOf(FirebaseMessaging::class.java)
    }
}

/** Home registers the device's push token for the member who logged in. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class HomePushTokenTest {

    // Home's screens are Compose: the rule drives their frames
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun homeRegistersThePushTokenForTheMember() {
        val backend = app.backend
        AppDriver.logInToHome()
        // Polls the store until a device carries the shadow's token.
        val device = AppDriver.waitFor { backend.store.devices.firstOrNull { it.token == ShadowFirebaseMessaging.TOKEN } }
        assertEquals(501, device.idUser)
        // take(8) compares only the first eight characters, so whatever follows "android " in the
        // OS string is ignored.
        assertEquals("android ", device.os?.take(8))
    }
}
