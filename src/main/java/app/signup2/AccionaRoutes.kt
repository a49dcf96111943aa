package app.signup2

import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

/**
 * Route names must be unique within the graph, since each name identifies its destination.
 */
object AccionaRoutes {
    val initLoginRoute = NavRoute(name = "accionaInitLogin")
    val loginRoute = NavRoute(name = "accionaLogin")
    val whoGoingToSignUpRoute = NavRoute(name = "accionaWhoGoingToSignUp")
    val checkEmailToSignUpRoute = NavRoute(name = "accionaCheckEmailToSignUp")
    /**
     * Both sign-up steps use the same "dataToRegister" key, so the nav graph reads the argument
     * the same way on each screen.
     */
    val verifyCodeToSignUpRoute = NavRoute(
        name = "accionaVerifyCodeToSignUp",
        arguments = listOf(
            NavArgument(
                "dataToRegister",
                ParcelableNavType(AccionaEmailData::class.java)
            )
        )
    )
    val signUpRoute = NavRoute(
        name = "accionaSignUp",
        arguments = listOf(
            NavArgument(
                "dataToRegister",
                ParcelableNavType(AccionaEmailData::class.java)
            )
        )
    )
    val forgottenPasswordRoute = NavRoute(name = "accionaForgottenPassword")
}
