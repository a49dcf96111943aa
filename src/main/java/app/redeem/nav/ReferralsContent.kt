/*
 * Shows the refer-a-friend screen, fed by the ambassador URL wrapped in a BasicValue under
 * "urlAmbassador", and forwards to the guest pass route with the ReferralData the screen supplies.
 */
package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import extensions.getParcelableCompat
import app.rewards2.ReferralScreen

/** Pantalla de recomendar amigos (referidos). */
@Composable
internal fun ReferralsContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    val args = backStackEntry.arguments

    ReferralScreen(
        onBackClick = {
            if (!navController.popBackStack()) onNotLoggedIn()
        },
        urlAmbassador = args
            ?.getParcelableCompat("urlAmbassador", BasicValue::class.java)
            ?.value.orEmpty(),
        onNavToGuestPass = { referralData: ReferralData ->
            navController.navigate(RewardsRoutes.guestPassRoute.buildRoute(referralData))
        }
    )
}
