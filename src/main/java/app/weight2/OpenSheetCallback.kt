/*
 * Sets the shared boolean state to true each time it is invoked.
 */
package app.weight2

import androidx.compose.runtime.MutableState

class OpenSheetCallback(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
