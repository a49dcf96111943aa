/*
 * Hosts a one-destination Compose navigation graph for the wallet screen and turns each click
 * callback of Content into an Activity launch through the given Context. The showRewards flag
 * decides whether the two reward callbacks open RewardsActivity or send the user to
 * RewardsTutorialActivity instead. No state is kept, and every click builds a new Intent.
 */
package app.navigation.destinations

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.redeem.nav.RewardsRoutes
import util.UrlBuilder
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import rewards.Content

@Composable
fun WalletNavHost(
    navController: NavHostController,
    context: Context,
    showRewards: Boolean
) {
    // The start destination and the only composable use the same pattern, so the host opens
    // straight on Content.
    NavHost(
        navController = navController,
        startDestination = WalletRoute.WalletRouteDefault().pattern,
    ) {
        composable(
            WalletRoute.WalletRouteDefault().pattern,
        ) {
            // onClickPlansCredits parses centerId with Integer.parseInt, so a non-numeric id
            // throws NumberFormatException inside the click. The built URL and the color reach
            // WebViewActivity as the URL_CUSTOM and CUSTOM_COLOR extras.
            Content(
                onClickQr = {
                    val intent = Intent(context, QrActivity::class.java)
                    context.startActivity(intent)
                },
                onClickPlansCredits = { token, centerId, color ->
                    val intent = Intent(context, WebViewActivity::class.java)
                    val urlCustom = UrlBuilder.getUrlBaseEasy(Integer.parseInt(centerId), context, token)
                    intent.putExtra("URL_CUSTOM", urlCustom)
                    intent.putExtra("CUSTOM_COLOR", color)
                    context.startActivity(intent)
                },
                onClickShowTutorial = {
                    val intent = Intent(context, RewardsTutorialActivity::class.java)
                    intent.putExtra("openBeforeRewards", false)
                    context.startActivity(intent)
                },
                onClickRequestRewards = {
                    if(showRewards) {
                        val intent = Intent(context, RewardsActivity::class.java)
                        // The request callback passes the show-rewards route pattern, so
                        // RewardsActivity can open on that screen. The access callback below
                        // passes an empty string instead.
                        intent.putExtra("specificNavigation", RewardsRoutes.showRewardsRoute.pattern)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, RewardsTutorialActivity::class.java)
                        // This passes true, unlike the plain tutorial button, which passes false
                        // for the same extra.
                        intent.putExtra("openBeforeRewards", true)
                        context.startActivity(intent)
                    }
                },
                onClickAccessToRewards = {
                    if(showRewards) {
                        val intent = Intent(context, RewardsActivity::class.java)
                        intent.putExtra("specificNavigation", "")
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, RewardsTutorialActivity::class.java)
                        intent.putExtra("openBeforeRewards", true)
                        context.startActivity(intent)
                    }
                }
            )
        }
    }
}
