/*
 * Builds a two-screen navigation graph: a video list as the start screen, and a detail screen
 * reached by tapping a card, which carries the chosen Video as a parcelable route argument.
 * Confirming the list's dialog opens a web view activity. The URL for it is built from the stored
 * token and center id, and the custom primary color is passed along. Back on the detail screen
 * pops the stack, while back on the list is left to the caller.
 */
package app.alrelia

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.video.ui.VideoListScreen
import app.video.ui.AlreLiaScreen
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.ui.activities.WebViewActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import extensions.getParcelableCompat
import navigation.route.composable
import org.koin.androidx.compose.koinViewModel
import util.UrlBuilder
import dalvotix.viewmodel.DalvoTixViewModel

@Composable
fun alreLiaNavHost(
    navController: NavHostController,
    onClickBack: () -> Unit,
    viewModel: DalvoTixViewModel = koinViewModel(),
) {
    // Read here during composition because the click lambda below runs later, outside composition,
    // and uses this captured value.
    val context = LocalContext.current
    NavHost(navController, AlreLiaRoutes.dalvoTixRoute.pattern) {
        composable(AlreLiaRoutes.dalvoTixRoute) {
            VideoListScreen(
                onClickBack = onClickBack,
                onClickCard = { video ->
                    navController.navigate(AlreLiaRoutes.dalvoTixDetailsRoute.buildRoute(video))
                },
                onClickDialogConfirm = {
                    // Opens the club's custom page in the in-app web view
                    val intent = Intent(context, WebViewActivity::class.java)
                    val token = viewModel.loginRepository.getToken()
                    val clubId = viewModel.centersRepository.getCenterId().toInt()
                    intent.putExtra("URL_CUSTOM", UrlBuilder.getUrlBaseEasy(clubId, context, token))
                    intent.putExtra("CUSTOM_COLOR", viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
                    context.startActivity(intent)
                }
            )
        }
        // The argument key must match the NavArgument name declared in AlreLiaRoutes, or the
        // lookup returns null.
        composable(AlreLiaRoutes.dalvoTixDetailsRoute) { entry ->
            val video = entry.arguments?.getParcelableCompat("alreLiaDetails", Video::class.java)
            // If the argument is missing or cannot be read, this destination draws nothing.
            if (video != null) {
                AlreLiaScreen(
                    onClickBack = {
                        navController.popBackStack()
                    },
                    alreLia = video,
                )
            }
        }
    }
}
