/*
 * Four NavRoute constants shared by both auth nav hosts, with the instruction and code-form routes
 * used in each graph.
 */
package torviren.navigation

import navigation.route.NavRoute

internal object AuthRoutes {
    val config2faAuthRoute = NavRoute("config2faAuthscreen")
    val authInstructionsRoute = NavRoute("authinstructions2fascreen")
    val authCodeFormRoute = NavRoute("authcodeform2fascreen")
    val mainSettingsAuthValidatorRoute = NavRoute("mainSettingsAuthValidator")
}
