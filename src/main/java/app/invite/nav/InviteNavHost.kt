package app.invite.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.x2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.biometry.InvitedUsersScreen

@Composable
fun showInviteNavHost(
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {
    // The start destination is this route's pattern, so it must match the route registered below.
    NavHost(
        navController = navController,
        startDestination = InviteRoutes.userInvitedCorporateRoute.pattern,
    ) {
        // Registers the screen for the route object itself, not only its pattern.
        x2.t(this, InviteRoutes.userInvitedCorporateRoute) {
            InvitedUsersScreen(
                onBackPressed = onBackPressed,
            )
        }
    }
}
