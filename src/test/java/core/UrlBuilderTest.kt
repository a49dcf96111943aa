/*
 * Checks how UrlBuilder reads the url_base_* strings: taken unchanged without environment mode,
 * and formatted with the environment key first when VERSION_PREFERENCES selects environment mode.
 * The tear-down clears those preferences so the mode does not reach other tests.
 */
package core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import util.UrlBuilder

/**
 * The backend's base URLs: the url_base_* strings as they are, or, in environment mode
 * (VERSION_PREFERENCES), formatted with the environment key first.
 */
@RunWith(AndroidJUnit4::class)
class UrlBuilderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same preferences file the builder consults for the mode and the key.
     */
    private val versionPreferences = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        // commit writes synchronously, so the clear has taken effect before the next test starts.
        versionPreferences.edit().clear().commit()
    }

    @Test
    fun withoutEnvironmentModeTheStringIsReadAsItIs() {
        assertEquals(context.getString(R.string.url_base_members), UrlBuilder.getBaseUrl(context, R.string.url_base_members))
        // Without environment mode the easy URL is formatted with the token first and the centre
        // id second.
        assertEquals(
            context.getString(R.string.url_base_easy, "tok", 3),
            UrlBuilder.getUrlBaseEasy(3, context, "tok")
        )
    }

    @Test
    fun inEnvironmentModeTheEnvironmentKeyComesFirst() {
        // Written with commit so the values are stored before UrlBuilder reads them.
        versionPreferences.edit().putString("flavorsModeName", "environment").putString("idEnvironmentKey", "pre").commit()

        // url_base_easy's two placeholders now take the key and the token; the center id is left over
        assertEquals(context.getString(R.string.url_base_easy, "pre", "tok"), UrlBuilder.getUrlBaseEasy(3, context, "tok"))
    }
}
