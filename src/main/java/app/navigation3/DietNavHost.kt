/*
 * Builds a navigation graph whose start and only destination is the center home screen, which
 * renders TabCenter and wires its callbacks to activity launches. The view models default to
 * Koin-provided instances and the context to the composition's, and each callback captures them
 * when it is built. Contact and section taps are handed to separate action objects, while diet,
 * QR, account-selector and wallet taps are handled inline by building explicit intents and
 * starting them from the captured context. The wallet tap parses the selected center id with
 * Integer.parseInt, so a non-numeric id throws NumberFormatException.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import navigation.route.composable
import androidx.navigation.compose.rememberNavController
import app.centertab.TabCenter
import util.UrlBuilder
import center.accountselector.MyCenterViewModel
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.center.activities.AccountSelectorActivity
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.qr.ui.QrActivity
import org.koin.androidx.compose.koinViewModel
import wallet.viewmodel.LoyaltyComposeViewModel

@Composable
fun DietNavHost(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    viewModel: MyCenterViewModel = koinViewModel(),
    sessionState: LoyaltyComposeViewModel = koinViewModel(),
) {
    // startDestination is the route's pattern string, so it has to match the destination
    // registered below under the same MY_CENTER_HOME constant, or the graph has no start.
    NavHost(
        navController = navController,
        startDestination = NavigationConstants.MY_CENTER_HOME.pattern
    ) {
        composable(NavigationConstants.MY_CENTER_HOME) {
            // The same MyCenterViewModel goes to TabCenter and to both action objects, so they
            // share its state; sessionState reaches only the section action.
            TabCenter(mainCenterViewModel = viewModel,
                onClickContactAction = CenterContactAction(context = context, viewModel = viewModel),
                onClickOptionCenterAction = CenterTabSectionAction(
                    context = context,
                    viewModel = viewModel,
                    tabViewModel = sessionState,
                ),
                onClickDietOptionAction = { data: DietTodayData ->
                    if (data.errorCode == 6006) {
                        // Error code 6006 always opens the diet screen, with view data that has no
                        // diet day, position 0, true as third argument and the current
                        // canMemberCreateDiet() result.
                        val intent = Intent(context, DietActivity::class.java)
                        // The extras bundle comes from Bundle() in every branch,
                        // and the DietViewData goes under the "dietDay" key.
                        val extras: Bundle = Bundle()
                        extras.putParcelable(
                            "dietDay",
                            DietViewData(null, 0, true, viewModel.canMemberCreateDiet())
                        )
                        // putExtras copies the bundle's entries into the intent, so DietActivity
                        // gets the view data as an intent extra.
                        intent.putExtras(extras)
                        context.startActivity(intent)
                    } else if (data.errorCode == 6004 || data.errorCode == 6005) {
                        // For codes 6004 and 6005 the screen opens only if the member may create a
                        // diet; otherwise the tap does nothing.
                        if (viewModel.canMemberCreateDiet()) {
                            val intent = Intent(context, DietActivity::class.java)
                            val extras: Bundle = Bundle()
                            // Unlike the 6006 branch, the third argument here is false.
                            extras.putParcelable(
                                "dietDay",
                                DietViewData(null, 0, false, viewModel.canMemberCreateDiet())
                            )
                            intent.putExtras(extras)
                            context.startActivity(intent)
                        }
                    } else {
                        // Any other code forwards the tapped entry's dietDay and dietPosition
                        // through the two-argument DietViewData constructor.
                        val intent = Intent(context, DietActivity::class.java)
                        val extras: Bundle = Bundle()
                        extras.putParcelable(
                            "dietDay",
                            DietViewData(data.dietDay, data.dietPosition)
                        )
                        intent.putExtras(extras)
                        context.startActivity(intent)
                    }
                },
                onClickQR = {
                    context.startActivity(Intent(context, QrActivity::class.java))
                },
                onOpenAccountSelector = {
                    context.startActivity(Intent(context, AccountSelectorActivity::class.java))
                },
                onClickWallet = {
                    val intent = Intent(context, WebViewActivity::class.java)
                    val token = viewModel.loginRepository.getToken()
                    val centerId = Integer.parseInt(
                        viewModel.centerSelectedRepository.getCenterId()
                    )
                    intent.putExtra("URL_CUSTOM", UrlBuilder.getUrlBaseEasy(centerId, context, token))
                    intent.putExtra("CUSTOM_COLOR", viewModel.settings.customAppRepository.getPrimaryColorInt())
                    context.startActivity(intent)
                })
        }
    }
}
