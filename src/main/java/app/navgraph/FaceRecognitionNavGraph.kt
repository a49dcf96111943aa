/*
 * Hosts the two-screen face recognition flow in a NavHost whose start destination depends on
 * stored personal data. The configuration screen and the registration screen each navigate to the
 * other and pop themselves off the back stack, so only one of the two is ever on it. The caller's
 * onBackPressed goes to both screens to leave the flow.
 */
package app.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.viewmodel.facerecognition.FaceRecognitionSettingsViewModel
import faceid.FaceIdPhotoScreen
import faceid.ShowFaceRegistration
import navigation.route.composable
import org.koin.androidx.compose.koinViewModel

@Composable
fun FaceRecognitionNavGraph(
    navController: NavHostController,
    onBackPressed: () -> Unit,
    viewModel: FaceRecognitionSettingsViewModel = koinViewModel()
) {
    // Without a registered face the flow starts at the configuration screen.
    val initialRoute = if (viewModel.settingsRepository.getPersonalData().urlFacialRecognition == null) {
        FaceRecognitionRoutes.configRoute.pattern
    } else {
        FaceRecognitionRoutes.resetRoute.pattern
    }

    NavHost(navController = navController, startDestination = initialRoute) {

        composable(FaceRecognitionRoutes.configRoute) {
            FaceIdPhotoScreen(
                onBackPressed = onBackPressed,
                navigateBack = {
                    navController.navigate(FaceRecognitionRoutes.resetRoute.pattern) {
                        // inclusive = true removes the config entry itself, so pressing back on
                        // the reset screen leaves the flow instead of returning to configuration.
                        popUpTo(FaceRecognitionRoutes.configRoute.pattern) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }

        composable(FaceRecognitionRoutes.resetRoute) {
            ShowFaceRegistration(
                onBackPressed = onBackPressed,
                onNavConfigFace = {
                    navController.navigate(FaceRecognitionRoutes.configRoute.pattern) {
                        popUpTo(FaceRecognitionRoutes.resetRoute.pattern) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                faceRecognitionViewModel = viewModel
            )
        }
    }
}
