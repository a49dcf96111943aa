/*
 * Declares the navigation graph for two QR screens, each given the same closeActivity callback.
 * The pattern of startDestination picks which of the two registered screens opens first.
 */
package app.jallabex

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.qr.showQrCode
import app.qr.showQrUpdate
import navigation.route.NavRoute
import navigation.route.composable

@Composable
fun JallaBexHost(
    navController: NavHostController,
    closeActivity: () -> Unit,
    startDestination: NavRoute
) {
    NavHost(
        navController = navController,
        startDestination = startDestination.pattern,
    ) {
        composable(NavRoutes.jallaBexDestination) {
            showQrCode(
                closeActivity = closeActivity
            )
        }
        composable(NavRoutes.qrWithTimeOfLifeDestination) {
            showQrUpdate(
                closeActivity = closeActivity
            )
        }
    }
}
