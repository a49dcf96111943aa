/*
 * Keyboard action that hides the soft keyboard when a controller exists, then force-clears focus,
 * so the focused text field loses its cursor.
 */
package app.workout.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAction(private val keyboardController: SoftwareKeyboardController?,
                       private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }

}
