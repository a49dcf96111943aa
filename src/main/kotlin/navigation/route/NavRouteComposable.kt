/*
 * Registers a NavRoute by delegating to the stock composable builder with the route's pattern and
 * argument list.
 */
package navigation.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Adds a destination for a NavRoute: its pattern is the route and its arguments are declared with
 * their NavTypes.
 */
fun NavGraphBuilder.composable(route: NavRoute, content: @Composable (NavBackStackEntry) -> Unit) {
    // The content is wrapped in NavContentAdapter, which is then invoked with the back stack
    // entry.
    composable(route = route.pattern, arguments = route.navArguments) { backStackEntry ->
        NavContentAdapter(content)(backStackEntry)
    }
}
