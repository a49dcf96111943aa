/*
 * Tests the language screen reached from settings. The helper logs in, starts SettingsActivity
 * from home, opens the language list and waits for its three rows. One test picks English and
 * saves it. It checks the shared preferences and the backend store, then that settings and the old
 * home close and a new home shows numbers in English format. The others stop the backend so the
 * save fails and the result screen offers a retry, and check that choosing the current language
 * leaves Save disabled.
 */
package settings

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ResultScreenFragment
import com.zalnerix.home.HomeActivity
import org.robolectric.Shadows.shadowOf
import testsupport.fragments
import testsupport.text
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.SettingsActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import testsupport.AppDriver
import testsupport.AppRule

/**
 * Change language from the settings menu: the club's languages come from the backend, the chosen
 * one is saved there and in the settings that the app reads its language from.
 * (Settings is opened by an Intent: the profile tab and NavActionHandler routes are not in the build yet.)
 */
@RunWith(AndroidJUnit4::class)
class ChangeLanguageTest {

    /** Home, on the way to settings, is Compose: the rule ends its frames with the test. */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Kept as a field because openLanguages sets it and the first test later checks that this old
     * home finished.
     */
    private lateinit var home: android.app.Activity

    private fun openLanguages(): Pair<android.app.Activity, RecyclerView> {
        home = AppDriver.logInToHome()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))
        settings.findViewById<View>(R.id.btn_settings_change_language).performClick()
        val list = AppDriver.waitFor {
            // Null until the RecyclerView exists and has laid out three rows, one per language the
            // stub backend returns.
            settings.findViewById<RecyclerView>(R.id.recycler_language)?.takeIf { it.childCount == 3 }
        }
        return settings to list
    }

    @Test
    fun theChosenLanguageIsSavedAndApplied() {
        val backend = app.backend
        val (settings, list) = openLanguages()

        // Rows are found by their radio button's label, not by position, so their order can change
        // without breaking the test.
        val english = (0 until list.childCount).map { list.getChildAt(it) }
            .first { findRadio(it).text == "English" }
        english.findViewById<View>(R.id.item_click_change_language).performClick()
        // Lets the click's selection settle before Save is pressed.
        AppDriver.idle()
        findButton(settings.findViewById(R.id.layout_button_save_language)).performClick()

        // Parses the saved JSON on each try and yields "en" only once the local save has landed;
        // before that the preference is missing or holds another code.
        AppDriver.waitFor {
            ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)
                .getString("LANGUAGE_DATA_SETTINGS", null)
                ?.let { JSONObject(it).getString("codeLanguage") }?.takeIf { it == "en" }
        }
        val saved = synchronized(backend.store) {
            backend.store.member("ana@sportclub.test")!!.accounts.first().settings.getAsJsonObject("language").get("codeLanguage").asString
        }
        assertEquals("en", saved)

        // Home opens anew in English: Ana's last weight reads 61.7, not 61,7
        val next = runCatching { AppDriver.waitFor { shadowOf(settings).nextStartedActivity } }.getOrNull()
        assertEquals("The saved language opens home", HomeActivity::class.java.name, next?.component?.className)
        assertTrue("The language list closes", settings.isFinishing)
        assertTrue("The old home closes", home.isFinishing)
        val newHome = AppDriver.start(next!!)
        // Each Close node found leads to one click on the first Close still present, clearing
        // stacked dialogs before the lists are searched.
        AppDriver.waitFor {
            compose.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().forEach { _ ->
                compose.onAllNodesWithContentDescription("Close").onFirst().performClick()
            }
            val lists = compose.onAllNodes(hasScrollToIndexAction())
            // Every scrollable list is tried until one reaches the weight. A point as the decimal
            // separator shows the new home formats numbers for English rather than with a comma.
            lists.fetchSemanticsNodes().indices.firstNotNullOfOrNull { i ->
                runCatching { lists[i].performScrollToNode(hasText("61.7", substring = true)) }.getOrNull()
            }
        }
        assertFalse("The new home stays open", newHome.isFinishing)
    }

    @Test
    fun aSaveThatFailsShowsTheErrorScreenWithTryAgain() {
        val backend = app.backend
        val (settings, list) = openLanguages()
        // The second row is chosen by position.
        list.getChildAt(1).findViewById<View>(R.id.item_click_change_language).performClick()
        AppDriver.idle()
        // The backend cannot be reached
        backend.stop()
        findButton(settings.findViewById(R.id.layout_button_save_language)).performClick()

        // A null result makes the assertion report a missing error screen rather than a timeout.
        val error = runCatching {
            AppDriver.waitFor { fragments((settings as AppCompatActivity).supportFragmentManager).filterIsInstance<ResultScreenFragment>().firstOrNull()?.view }
        }.getOrNull()
        assertEquals("A failed save offers to try again", text(R.string.btn_txt_try_again),
            error?.findViewById<TextView>(R.id.btn_result_screen_default)?.text?.toString())
    }

    @Test
    fun choosingTheCurrentLanguageOffersNoSave() {
        val (settings, list) = openLanguages()
        val save = findButton(settings.findViewById(R.id.layout_button_save_language))

        val spanish = (0 until list.childCount).map { list.getChildAt(it) }.first { findRadio(it).text == "Español" }
        spanish.findViewById<View>(R.id.item_click_change_language).performClick()
        AppDriver.idle()
        // Picking the language already in use still checks its radio, yet Save must stay disabled.
        assertTrue(findRadio(spanish).isChecked)
        assertFalse(save.isEnabled)
    }

    /**
     * Searches depth-first for the first RadioButton. A leaf that is not one fails the ViewGroup
     * cast, and runCatching turns that into null so the next sibling is tried. firstNotNullOf
     * throws if no child holds a radio.
     */
    private fun findRadio(view: View): RadioButton =
        if (view is RadioButton) view else (view as android.view.ViewGroup).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }
                .firstNotNullOf { child -> runCatching { findRadio(child) }.getOrNull() }
        }

    /**
     * The save layout wraps its button as the first child; that child is what gets clicked and
     * checked for enabled.
     */
    private fun findButton(view: View): View = (view as android.view.ViewGroup).getChildAt(0)
}
