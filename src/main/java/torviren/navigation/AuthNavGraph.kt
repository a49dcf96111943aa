/*
 * Builds two Compose navigation hosts for two-factor authentication. They share the instructions
 * and code-form destinations but differ in start screen and in how back works. AuthNavHost starts
 * on the 2FA configuration screen and goes back by popping the nav controller's stack.
 * ValidatorNavHost starts on the settings validator screen and hands back presses on every
 * destination to the caller. Destinations are registered with the NavRoute objects from AuthRoutes
 * and reached by navigating to their pattern strings.
 */
package torviren.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.torviren.TorvirenScreen
import app.torviren.TwoFactorScreen
import app.torviren.TwoFactorSetupRoute
import app.torviren.AuthCodeFlow
import navigation.route.composable

internal object AuthNavGraph {
    /**
     * Drives the chain of configuration, then instructions, then code form. enabled defaults to
     * false and reaches TwoFactorScreen as isClose, and closeActivity is passed as it stands to
     * the code form's onClose.
     */
    @Composable
    fun AuthNavHost(
        navController: NavHostController,
        enabled: Boolean = false,
        titleColor: Color,
        contentColor: Color,
        onBackPressed: () -> Unit,
        closeActivity: (Boolean) -> Unit,
    ) {
        NavHost(
            navController = navController,
            startDestination = AuthRoutes.config2faAuthRoute.pattern
        ) {
            composable(
                route = AuthRoutes.config2faAuthRoute
            ) {
                TwoFactorScreen(
                    isClose = enabled,
                    textColorEnable = titleColor,
                    textColorDisable = contentColor,
                    onBackPressed = onBackPressed,
                    onNavToInstrucctions = { navController.navigate(AuthRoutes.authInstructionsRoute.pattern) }
                )
            }
            composable(
                route = AuthRoutes.authInstructionsRoute
            ) {
                TwoFactorSetupRoute(
                    primaryColor = titleColor,
                    secondaryColor = contentColor,
                    onBack = { navController.popBackStack() },
                    onNavToCodeForm = { navController.navigate(AuthRoutes.authCodeFormRoute.pattern) }
                )
            }
            composable(
                route = AuthRoutes.authCodeFormRoute
            ) {
                AuthCodeFlow(
                    accentColor = titleColor,
                    textColor = contentColor,
                    onBack = { navController.popBackStack() },
                    onClose = closeActivity
                )
            }
        }
    }

    /**
     * Unlike in AuthNavHost, enabled has no default here and is passed to TorvirenScreen as
     * isVerified.
     */
    @Composable
    fun ValidatorNavHost(
        navController: NavHostController,
        titleColor: Color,
        contentColor: Color,
        enabled: Boolean,
        onBackPressed: () -> Unit,
        closeActivity: (Boolean) -> Unit,
    ) {
        NavHost(
            navController = navController,
            startDestination = AuthRoutes.mainSettingsAuthValidatorRoute.pattern
        ) {
            composable(
                route = AuthRoutes.mainSettingsAuthValidatorRoute
            ) {
                TorvirenScreen(
                    primaryColor = titleColor,
                    secondaryColor = contentColor,
                    onBackPressed = onBackPressed,
                    onNavToInstrucctions = { navController.navigate(AuthRoutes.authInstructionsRoute.pattern) },
                    isVerified = enabled
                )
            }
            composable(
                route = AuthRoutes.authInstructionsRoute
            ) {
                TwoFactorSetupRoute(
                    primaryColor = titleColor,
                    secondaryColor = contentColor,
                    onBack = onBackPressed,
                    onNavToCodeForm = { navController.navigate(AuthRoutes.authCodeFormRoute.pattern) }
                )
            }
            composable(
                route = AuthRoutes.authCodeFormRoute
            ) {
                AuthCodeFlow(
                    accentColor = titleColor,
                    textColor = contentColor,
                    onBack = onBackPressed,
                    onClose = closeActivity
                )
            }
        }
    }
}
