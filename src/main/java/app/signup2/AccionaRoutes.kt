/*
 * Declares the route constants for the login and sign-up flow. Only the code-verification and
 * sign-up routes take an argument, an AccionaEmailData under the key dataToRegister.
 */
package app.signup2

import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object AccionaRoutes {
    val initLoginRoute = NavRoute(route = "accionaInitLogin")
    val loginRoute = NavRoute(route = "accionaLogin")
    val whoGoingToSignUpRoute = NavRoute(route = "accionaWhoGoingToSignUp")
    val checkEmailToSignUpRoute = NavRoute(route = "accionaCheckEmailToSignUp")
    /**
     * This key must match the one passed to getParcelableArg in the nav graph, or the screen
     * receives null.
     */
    val verifyCodeToSignUpRoute = NavRoute(
        route = "accionaVerifyCodeToSignUp",
        navArgs = listOf(
            NavArgument(
                "dataToRegister",
                ParcelableNavType(AccionaEmailData::class.java)
            )
        )
    )
    val signUpRoute = NavRoute(
        route = "accionaSignUp",
        navArgs = listOf(
            NavArgument(
                "dataToRegister",
                ParcelableNavType(AccionaEmailData::class.java)
            )
        )
    )
    val forgottenPasswordRoute = NavRoute(route = "accionaForgottenPassword")
}
