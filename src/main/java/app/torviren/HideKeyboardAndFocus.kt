/*
 * Handles the keyboard's Done action by hiding the soft keyboard, if a controller exists, and then
 * clearing focus. When the controller is null, the hide step is skipped, and clearFocus(true)
 * forces focus away.
 */
package app.torviren

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
class HideKeyboardAndFocus(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }
}
