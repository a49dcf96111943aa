package app.jallabex

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.x2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.qr.showQrCode
import app.qr.showQrUpdate
import navigation.route.NavRoute

/**
 * Hosts the two QR screens; both share the same close callback.
 */
@Composable
fun JallaBexHost(
    navController: NavHostController,
    closeActivity: () -> Unit,
    startDestination: NavRoute
) {
    NavHost(
        navController = navController,
        startDestination = startDestination.pattern(),
    ) {
        // Registers the plain QR screen under its route.
        x2.t(
            this,
            NavRoutes.jallaBexDestination
        ) {
            showQrCode(
                closeActivity = closeActivity
            )
        }
        // Registers the QR screen that refreshes over time under its own route.
        x2.t(
            this,
            NavRoutes.qrWithTimeOfLifeDestination
        ) {
            showQrUpdate(
                closeActivity = closeActivity
            )
        }
    }
}
