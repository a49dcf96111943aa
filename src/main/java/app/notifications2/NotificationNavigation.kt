/*
 * Shows the notification screen inside a navigation host that has just one destination, which is
 * also its start route. The screen is told it was opened from a push only when the activity
 * arguments carry both a message and a push id other than -1. For example, a message with idPush
 * -1 still opens the screen, but as a plain history view. The back callback is passed straight
 * through to the screen.
 */
package app.notifications2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.notification.NotificationHistoryActivityArgs
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import navigation.route.composable
import notifications.push.NotificationScreen

object NotificationNavigation {

    @Composable
    fun NavHost(
        navController: NavHostController,
        onClickBack: () -> Unit,
        args: NotificationHistoryActivityArgs
    ) {
        NavHost(
            navController = navController,
            startDestination = NotificationRoute.Route.pattern
        ) {
            composable(NotificationRoute.Route) {
                NotificationScreen(
                    isInitFromPush = args.message != null && args.idPush != -1,
                    notificationConfig = NotificationPushConfig(idPush = args.idPush, message = args.message),
                    onClickBack = onClickBack
                )
            }
        }
    }

}
