/*
 * Hosts the weight feature's navigation, starting at the history list and opening one of two
 * detail screens from it. The history screen's callbacks call navigate with routes built from
 * WeightScreenRoutes. Each detail destination reads its arguments back from its back-stack entry
 * under the same key strings declared there. All three screens use the given context to launch
 * SettingsActivity. The list leaves through closeActivity, while both detail screens use
 * onBackPressed.
 */
package app.weight.screen

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.api.healthtest.toWeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.settings.ui.SettingsActivity
import extensions.getParcelableCompat
import navigation.route.composable
import org.koin.androidx.compose.koinViewModel
import app.weight.WeighingHistoryViewModel
import app.weight2.WeighingHistoryScreen
import weightui.WeightDetailScreen
import app.weight2.WeightHistoryScreen

@Composable
fun WeightNavHost(
    viewModel: WeighingHistoryViewModel = koinViewModel(),
    navController: NavHostController,
    closeActivity: () -> Unit,
    onBackPressed: () -> Unit,
    context : Context = LocalContext.current
) {

    // The graph starts at the history route's pattern, so the list is the first screen shown.
    val startDestination = WeightScreenRoutes.weightHistoryRoute.pattern

    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {

        composable(WeightScreenRoutes.weightHistoryRoute) {
            WeighingHistoryScreen(
                weigingHistoryViewModel = viewModel,
                onClickSettings = {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                },
                onBackPressed = closeActivity,
                onNavToClassicWeightDetail = { itemWeight, canDeleteWeight ->
                    navController.navigate(
                        WeightScreenRoutes.classicDetailRoute.buildRoute(
                            itemWeight.toWeightData(), canDeleteWeight, itemWeight.id
                        )
                    )
                },
                onNavToWeightProDetail = { id ->
                    navController.navigate(WeightScreenRoutes.weightProDetailRoute.buildRoute(id))
                }
            )
        }

        composable(WeightScreenRoutes.classicDetailRoute) { navBackStackEntry ->
            val args = navBackStackEntry.arguments
            // The arguments bundle may be null, so weightData can reach the detail screen as null.
            val weightData =
                args?.getParcelableCompat("WeightData", WeightData::class.java)
            // A missing id falls back to an empty string, and a missing flag or bundle falls back
            // to false.
            val idWeightData = args?.getString("IdWeightData", "")
            val canDeleteWeight = args?.getBoolean("CanDeleteWeight", false) ?: false
            WeightDetailScreen(
                weightData = weightData,
                idWeightData = idWeightData,
                isGEClassicWeight = canDeleteWeight,
                onMenuOptionsClick = {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                },
                onCloseActivity = onBackPressed
            )
        }

        composable(WeightScreenRoutes.weightProDetailRoute) { navBackStackEntry ->
            val args = navBackStackEntry.arguments
            // This id has no default and reaches WeightHistoryScreen as null when it is absent.
            val weightHistoryId = args?.getString("WeightHistoryId")
            WeightHistoryScreen(
                onBackPressed = onBackPressed,
                onClickSettings = {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                },
                id = weightHistoryId
            )
        }
    }
}
