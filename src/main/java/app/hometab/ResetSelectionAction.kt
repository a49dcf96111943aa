/*
 * Writes -1 to the shared scroll index, a negative value that ScrollToTabCoroutine skips without
 * scrolling.
 */
package app.hometab

import androidx.compose.runtime.MutableState

internal class ResetSelectionAction(
    private val initialScrollTabIndexState: MutableState<Int>,
) : Function0<Unit> {
    override fun invoke() {
        initialScrollTabIndexState.value = -1
    }
}
