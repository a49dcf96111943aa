/*
 * Renders the result dialog in the rule's own activity, finds its description text and taps its
 * first button, then checks from the recorded handler calls that only that button's handler ran.
 */
package core

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The Compose result dialog (toolbar, coloured header, buttons) renders its texts, and a button
 * runs its own handler.
 */
@RunWith(AndroidJUnit4::class)
class ResultDialogTest {

    /**
     * Unlike the empty rule, this one hosts setContent in an activity of its own.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theButtonRunsItsOwnHandler() {
        val clicks = mutableListOf<Int>()
        compose.setContent {
            // Only the first button is given a text, yet both handlers are set, so a call to the
            // second would show up in clicks.
            ResultDialog.show(
                visible = true,
                config = DialogScreenConfig(
                    title = "Booking cancelled",
                    subtitle = "Your place is free",
                    descriptionText = "We have told the centre",
                    textButton1 = "Accept",
                    onClickButton1 = { clicks += 1 },
                    onClickButton2 = { clicks += 2 }
                ),
                type = LevelResultScreen.SUCCESS
            )
        }
        compose.onNodeWithText("We have told the centre").assertExists()
        compose.onNodeWithText("Accept").performClick()
        // Exactly [1]: the first handler ran once and the second not at all.
        assertEquals(listOf(1), clicks)
    }
}
