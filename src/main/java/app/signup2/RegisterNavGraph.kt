/*
 * Hosts the login and sign-up screens in one navigation graph that starts at the choice between
 * registering and logging in. Sign-up runs the who-is-signing-up step, the email check, code
 * verification and the registration form in that order, carrying an AccionaEmailData from the
 * email step onward. Each forward step removes its own screen from the back stack, so system back
 * from any later step skips the completed ones. Screen back buttons and the success callbacks go
 * to the caller rather than to navController.
 */
package app.signup2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.auth.ContinueSignUpScreen
import app.auth.EmailVerificationScreen
import app.auth.LoginScreen
import app.auth.RecoverDataScreen
import app.auth.RegisterForm
import app.auth.VerifyEmailScreen
import app.auth.signUpLoginScreen
import app.util.getParcelableArg
import com.zalnerix.common.entities.api.login.Account
import navigation.route.composable

@Composable
fun buildNavGraph(
    navController: NavHostController,
    onBackPressed: () -> Unit,
    onSignUpSuccess: () -> Unit,
    onLoginSuccess: (List<Account>) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = AccionaRoutes.initLoginRoute.pattern
    ) {
        // Neither option pops this screen, so it stays beneath the login screen and the sign-up
        // steps.
        composable(AccionaRoutes.initLoginRoute) {
            signUpLoginScreen(
                goToRegister = { navController.navigate(AccionaRoutes.whoGoingToSignUpRoute.pattern) },
                goToLogin = { navController.navigate(AccionaRoutes.loginRoute.pattern) }
            )
        }
        // A successful login passes the account list straight to the caller, with no navigation
        // inside this graph.
        composable(AccionaRoutes.loginRoute) {
            LoginScreen(
                onBackPressed = onBackPressed,
                onSuccessLogin = onLoginSuccess,
                onClickForgottenPassword = { navController.navigate(AccionaRoutes.forgottenPasswordRoute.pattern) }
            )
        }
        composable(
            AccionaRoutes.whoGoingToSignUpRoute
        ) {
            ContinueSignUpScreen(
                onBackPressed = onBackPressed,
                onClickGoingToContinueSignUp = {
                    navController.navigate(AccionaRoutes.checkEmailToSignUpRoute.pattern) {
                        // Because inclusive = true removes this screen, back from the email check
                        // returns to the start screen. launchSingleTop avoids stacking a second
                        // copy when the destination is already on top.
                        popUpTo(AccionaRoutes.whoGoingToSignUpRoute.pattern) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }
        composable(
            AccionaRoutes.checkEmailToSignUpRoute
        ) {
            EmailVerificationScreen(
                onBackPressed = onBackPressed,
                onClickConfirm = { email, center ->
                    val acciaRoute = AccionaRoutes.verifyCodeToSignUpRoute.buildRoute(
                        AccionaEmailData(
                            email = email,
                            center = center,
                            temporalHashToken = null
                        )
                    )
                    navController.navigate(acciaRoute) {
                        popUpTo(AccionaRoutes.checkEmailToSignUpRoute.pattern) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }
        composable(
            AccionaRoutes.verifyCodeToSignUpRoute
        ) {
            VerifyEmailScreen(
                emailData = it.arguments?.getParcelableArg("dataToRegister", AccionaEmailData::class.java),
                onBackPressed = onBackPressed,
                onNavigateSignUp = { email, center, temporalHashToken ->
                    val acciaRoute = AccionaRoutes.signUpRoute.buildRoute(
                        AccionaEmailData(
                            email = email,
                            center = center,
                            temporalHashToken = temporalHashToken
                        )
                    )
                    navController.navigate(acciaRoute) {
                        popUpTo(AccionaRoutes.verifyCodeToSignUpRoute.pattern) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }
        composable(
            AccionaRoutes.signUpRoute
        ) { navBackStackEntry ->
            val emailData = navBackStackEntry.arguments
                ?.getParcelableArg("dataToRegister", AccionaEmailData::class.java)
            // RegisterForm gets the email as token and the verification hash as hash. All three
            // values are null when emailData is null.
            RegisterForm(
                token = emailData?.email,
                centerInfo = emailData?.center,
                hash = emailData?.temporalHashToken,
                onBackPressed = onBackPressed,
                onSuccessSignUp = onSignUpSuccess
            )
        }
        // Reached only from the login screen's forgotten-password callback.
        composable(
            AccionaRoutes.forgottenPasswordRoute
        ) {
            RecoverDataScreen(
                onBackPressed = onBackPressed
            )
        }
    }
}
