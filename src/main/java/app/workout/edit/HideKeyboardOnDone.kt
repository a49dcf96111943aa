/*
 * Ignores its single argument; hides the keyboard if a controller was supplied, then force-clears
 * focus from the focused element.
 */
package app.workout.edit

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda

class HideKeyboardOnDone(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(scope: Any) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }
}
