/*
 * Launches a coroutine on the given scope that sets the passed visibility flag to true; it never
 * resets it to false.
 */
package calvadex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun showScrollbar(
    coroutineScope: CoroutineScope,
    showScrollbar: MutableState<Boolean>,
) {
    coroutineScope.launch {
        showScrollbar.value = true
    }
}
