/*
 * Hosts a one-destination Compose navigation graph for the diary tab and gives the tab a
 * NavActionHandler built from the same context and view model. It also holds the launcher for the
 * rewards tutorial.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.diary.viewmodel.TabDiaryViewModel
import app.hometab.DiaryTab
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import org.koin.androidx.compose.koinViewModel

@Composable
fun composeNavHost(
    navHostController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    viewModel: TabDiaryViewModel = koinViewModel()
) {
    NavHost(
        navController = navHostController,
        startDestination = NavRoutes.zenneDorTab.pattern,
    ) {
        // This is the only route and also the start destination, so no other Compose screen is
        // reachable here.
        composable(NavRoutes.zenneDorTab.pattern) {
            DiaryTab(viewModel, NavActionHandler(context, viewModel))
        }
    }
}

fun startRewardsTutorial(context: Context, isDiary: Boolean) {
    val intent = Intent(context, RewardsTutorialActivity::class.java)
    // NavActionHandler passes true for rewards actions and the action's own flag for
    // ShowRewardsTutorial.
    intent.putExtra(
        "openBeforeRewards", isDiary
    )
    context.startActivity(intent)
}
