/*
 * Hosts the shop's marketplace screen in a navigation host and turns each action it reports into
 * an activity start. ShopContent raises a ShopAction, and the when block maps each kind to a
 * target: QR scanning, settings, a web view, a product page or the category list. The injected
 * MainShopViewModel is shared. ShopContent gets it for its own state, and the web view branch
 * reads the center id, login token and primary color from its repositories. Every launch uses the
 * context parameter, which defaults to the composition's local context.
 */
package app.shop

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import navargs.ArgsStringHelper
import org.koin.androidx.compose.koinViewModel
import shop.MainShopViewModel
import shop.ui.ShopContent
import util.UrlBuilder
import androidx.navigation.compose.composable

/**
 * Every parameter has a default, so a caller can pass nothing and still get a remembered
 * controller, a Koin-provided view model and the current context.
 */
@Composable
fun ShopNavigation(
    navController: NavHostController = rememberNavController(),
    viewModel: MainShopViewModel = koinViewModel(),
    context: Context = LocalContext.current,
) {

    // Hosts a single marketplace destination; every shop action leaves this graph by starting a
    // separate activity.
    NavHost(
        navController = navController,
        startDestination = ShopTabs.MARKETPLACE_HOME_TAB.pattern
    ) {
        // Registers the marketplace home destination for the shop route
        composable(ShopTabs.MARKETPLACE_HOME_TAB.pattern) {
            // onNavigate is the only way out of the shop content. The graph has one destination,
            // so no branch navigates inside this NavHost.
            ShopContent(
                onNavigate = { action ->
                    when (action) {
                        is ShopAction.ScanQr -> {
                            // QR scanning and settings need no extras, so the shared helper just
                            // opens the component.
                            ArgsStringHelper.startActivityOf(context, QrActivity::class.java)
                        }
                        is ShopAction.OpenSettings -> {
                            // Settings opens through the same helper as QR scanning, with no
                            // extras.
                            ArgsStringHelper.startActivityOf(context, SettingsActivity::class.java)
                        }
                        is ShopAction.OpenWebView -> {
                            // The extras are computed before startActivity runs. Integer.parseInt
                            // throws NumberFormatException if the stored center id is not a
                            // decimal integer, and the web view is then never started.
                            context.startActivity(
                                Intent(
                                    context,
                                    WebViewActivity::class.java
                                ).apply {
                                    // The web view receives a URL built from the numeric center
                                    // id, the context and the login token.
                                    putExtra(
                                        "URL_CUSTOM", UrlBuilder.getUrlBaseEasy(
                                            Integer.parseInt(
                                                viewModel.centersRepository.getCenterId()
                                            ),
                                            context,
                                            viewModel.loginRepository.getToken()
                                        )
                                    )
                                    // Passes the theme's custom color so the web view matches the
                                    // app theme.
                                    putExtra(
                                        "CUSTOM_COLOR",
                                        viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
                                    )
                                }
                            )
                        }
                        is ShopAction.OpenProduct -> {
                            // The product id goes in under the key idProduct. Its type picks the
                            // putExtra overload, and so the getter the receiver has to use.
                            context.startActivity(
                                Intent(context, ShopProductActivity::class.java).apply {
                                    // Extra key must match what ShopProductActivity reads.
                                    putExtra("idProduct", action.productId)
                                }
                            )
                        }
                        is ShopAction.OpenCategories -> {
                            // The whole category list travels inside the intent, so a large list
                            // makes the intent payload larger.
                            context.startActivity(
                                Intent(context, CategoriesShopActivity::class.java).apply {
                                    // Both category extras go as Parcelable or Serializable
                                    // values, so their DTO types must stay parcelable.
                                    putExtra("categories", action.categories)
                                    // The selected category is sent as its own extra next to the
                                    // list, so the receiver gets both values.
                                    putExtra("categorySelected", action.selectedCategory)
                                }
                            )
                        }
                    }
                },
                viewModel = viewModel
            )
        }
    }
}
