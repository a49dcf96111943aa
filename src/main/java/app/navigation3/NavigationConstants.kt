/*
 * Holds the route key for the center home navigation destination.
 */
package app.navigation3

import navigation.route.NavRoute

/**
 * Navigation routes.
 */
object NavigationConstants {

    val MY_CENTER_HOME = NavRoute("myCenterHome")

}
