package app.alrelia

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.x2
import app.video.ui.VideoListScreen
import app.video.ui.AlreLiaScreen
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.ui.activities.WebViewActivity
import e4.b0_2
import e4.o
import extensions.getParcelableCompat
import g4.r_2
import org.koin.androidx.compose.koinViewModel
import utils.UrlBuilder
import dalvotix.viewmodel.DalvoTixViewModel

@Composable
fun alreLiaNavHost(
    navController: b0_2,
    onClickBack: () -> Unit,
    viewModel: DalvoTixViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // The list route is the start destination, so the graph opens on the video list.
    r_2.b(navController, AlreLiaRoutes.dalvoTixRoute.pattern) {
        x2.t(this, AlreLiaRoutes.dalvoTixRoute) {
            VideoListScreen(
                onClickBack = onClickBack,
                onItemClick = { video ->
                    o.m(navController, AlreLiaRoutes.dalvoTixDetailsRoute.buildRoute(video))
                },
                onCustomClick = {
                    // Opens the club's custom page in the in-app web view
                    val intent = Intent(context, WebViewActivity::class.java)
                    val token = viewModel.loginRepository.getToken()
                    val clubId = viewModel.centersRepository.getClubId().toInt()
                    intent.putExtra("URL_CUSTOM", UrlBuilder.getCustomUrl(clubId, context, token))
                    intent.putExtra("CUSTOM_COLOR", viewModel.settingsRepository.colorSettings.getColor())
                    context.startActivity(intent)
                }
            )
        }
        x2.t(this, AlreLiaRoutes.dalvoTixDetailsRoute) { entry ->
            val video = entry.y?.getParcelableCompat("alreLiaDetails", Video::class.java)
            // With no video argument the destination renders nothing rather than failing.
            if (video != null) {
                AlreLiaScreen(
                    onClickBack = {
                        o.m(navController, AlreLiaRoutes.dalvoTixRoute.pattern)
                    },
                    video = video,
                )
            }
        }
    }
}
