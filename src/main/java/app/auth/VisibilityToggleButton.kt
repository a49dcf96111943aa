/*
 * Renders a clickable image whose icon follows a shared boolean state and flips that state on each
 * click, so any other reader of visibleState sees the change.
 */
package app.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.o0_2
import xc.ConstraintLayoutHelper

class VisibilityToggleButton(
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Image(
            imageVector = if (visibleState.value) {
                o0_2.n()
            } else {
                ConstraintLayoutHelper.visibilityOffIcon()
            },
            contentDescription = null,
            modifier = Modifier.clickable {
                // Writing the MutableState triggers recomposition, which swaps the icon.
                visibleState.value = !visibleState.value
            }
        )
    }
}
