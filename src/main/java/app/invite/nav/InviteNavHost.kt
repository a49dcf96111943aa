/*
 * Builds the navigation graph for the invite flow on the caller's controller. The graph starts at,
 * and holds only, the invited-users screen. That screen's back action is handed straight to the
 * caller's onBackPressed callback.
 */
package app.invite.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.biometry.InvitedUsersScreen
import navigation.route.composable

@Composable
fun showInviteNavHost(
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = InviteRoutes.userInvitedCorporateRoute.pattern,
    ) {
        // Registers the screen for the route object itself, not only its pattern.
        composable(InviteRoutes.userInvitedCorporateRoute) {
            InvitedUsersScreen(
                onBackPressed = onBackPressed,
            )
        }
    }
}
