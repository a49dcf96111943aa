/*
 * Wraps a composable content lambda so that callers can invoke it directly with a back stack
 * entry.
 */
package navigation.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Adapted Content
internal class NavContentAdapter(private val content: @Composable (NavBackStackEntry) -> Unit) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        content.invoke(backStackEntry)
    }
}
