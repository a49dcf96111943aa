/*
 * Shows the guest pass screen for a referral, passing it the ReferralData parcelable stored under
 * the "referralData" argument of guestPassRoute.
 */
package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import extensions.getParcelableCompat
import app.rewards2.ReferralContent

/** Pantalla para compartir pase de invitado para recompensas de amigos. */
@Composable
internal fun GuestPassContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    val args = backStackEntry.arguments

    ReferralContent(
        onBackClick = {
            if (!navController.popBackStack()) onNotLoggedIn()
        },
        referralData = args?.getParcelableCompat(
            "referralData",
            ReferralData::class.java
        )
    )
}
