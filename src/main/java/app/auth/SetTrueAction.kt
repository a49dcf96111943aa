/*
 * Sets the shared visibility flag to true; repeated calls keep it true.
 */
package app.auth

import androidx.compose.runtime.MutableState

class SetTrueAction(private val visibleState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
