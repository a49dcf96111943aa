/*
 * Gives the health tests one shared path to a profile entry: log in, open the Profile tab, scroll
 * its list to the progress tab's body, wait for the entry's text and tap it, then hand back the
 * activity that the tap started.
 */
package health

import android.app.Activity
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import testsupport.AppDriver

/** The way a member reaches the health screens: the Profile tab's progress (ProfileNavHost). */
object ProfileRoute {

    /** Logs Ana in, opens her profile's progress, taps [entry] and returns the screen that it starts. */
    fun open(compose: ComposeTestRule, entry: String): Activity {
        // The home activity is kept to find the activity it starts.
        val home = AppDriver.logInToHome()
        compose.onNodeWithText("Profile").performClick()
        // The header and the tabs come first; the progress tab's body is the list's third item
        AppDriver.waitFor { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        // Index 2 of the first scrollable list is the progress tab's body.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(2)
        // Waits until the entry is composed, since the progress body loads after the scroll.
        AppDriver.waitFor { compose.onAllNodes(hasText(entry)).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        // The entry may sit below the visible area, so it is scrolled into view before the tap.
        compose.onNodeWithText(entry).performScrollTo().performClick()
        // Returns the activity started from home by the tap.
        return AppDriver.startNext(home)
    }
}
