/*
 * Checks the second login step for an account that has an authenticator secret. The password login
 * alone opens only the code sheet. A correct time-based code then opens home and stores one
 * session for account 503; a wrong one leaves the sheet showing its error, with no session and no
 * started activity. Both tests share logInToTheCodeSheet. The codes are computed here from the
 * secret held in the backend store, so the test derives them from the same key the backend checks.
 */
package account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppDriver.logIn
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.AppRule
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * A member with 2FA (marta@, stubs/seed.json) types the code of her authenticator app in the sheet
 * that the login opens; the backend checks it against the secret it issued.
 */
@RunWith(AndroidJUnit4::class)
class TwoFactorLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Test
    fun theAuthenticatorsCodeOpensHome() {
        val activity = logInToTheCodeSheet()

        // The code is computed for the current instant, so the backend sees the step it is in, or
        // a neighbouring one if a step boundary passes in between.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(code(System.currentTimeMillis()))
        compose.onNodeWithText("Confirm").performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertEquals(1, synchronized(backend.store) { backend.store.sessionsOf(503).size })
    }

    @Test
    fun aWrongCodeIsRefused() {
        val activity = logInToTheCodeSheet()

        // A code of none of the steps that the backend accepts
        val now = System.currentTimeMillis()
        // These are the codes of the previous, current and next 30 s steps. At most three of the
        // million strings are excluded, so the search below stops within four tries, e.g. at
        // 000000 unless that is one of them.
        val valid = (-1..1).map { code(now + it * 30_000L) }
        val wrong = (0..999_999).asSequence().map { it.toString().padStart(6, '0') }.first { it !in valid }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(wrong)
        compose.onNodeWithText("Confirm").performClick()

        waitFor { runCatching { compose.onNodeWithText("Check the code in your authenticator app and try again.").assertExists() }.getOrNull() }
        // No activity was queued, so the refused code keeps the member on the login activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(synchronized(backend.store) { backend.store.sessionsOf(503).isEmpty() })
    }

    private fun logInToTheCodeSheet(): MainActivity {
        val activity = startOnLogin()
        logIn(activity, "marta@sportclub.test", "Marta.2024")
        waitFor { runCatching { compose.onNodeWithText("Confirm").assertExists() }.getOrNull() }
        // The login alone opens no session
        assertTrue(synchronized(backend.store) { backend.store.sessionsOf(503).isEmpty() })
        return activity
    }

    /** RFC 6238 (HMAC-SHA1, 30 s steps, 6 digits) with the secret that the backend issued to Marta. */
    private fun code(timeMillis: Long): String {
        val secret = synchronized(backend.store) { backend.store.account(503)!!.totpSecret!! }
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        // Base32 decoding: each character becomes its 5-bit index, e.g. 'C' has index 2 and gives
        // 00010, and the bit strings are joined in order.
        val bits = secret.map { alphabet.indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        // The bits are cut into bytes and a trailing piece shorter than 8 is dropped, so 16
        // characters (80 bits) give a 10-byte key.
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        // The counter is the number of whole 30 s steps since the epoch, e.g. 95_000 ms gives step
        // 3.
        val step = timeMillis / 30_000
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        // The counter is hashed as 8 big-endian bytes, which is ByteBuffer's default order.
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        // Dynamic truncation: the low 4 bits of the last hash byte choose where 4 bytes are read,
        // e.g. a last byte of 0x1B gives offset 11; the offset is at most 15, so the read ends
        // within the 20-byte HMAC-SHA1 hash.
        val offset = hash.last().toInt() and 0xf
        // The sign bit is masked off so the number is non-negative before the modulo.
        val number = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        // The result is six digits with leading zeros, e.g. 4321 becomes 004321.
        return (number % 1_000_000).toString().padStart(6, '0')
    }
}
