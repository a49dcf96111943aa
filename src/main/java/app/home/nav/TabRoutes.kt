/*
 * Fixed route names for the five home tabs, each a NavRoute without arguments.
 */
package app.home.nav

import navigation.route.NavRoute

object TabRoutes {
    val diaryTab = NavRoute("tabDiary")
    val centerTab = NavRoute("tabCenter")
    val profileTab = NavRoute("tabProfile")
    val marketplaceTab = NavRoute("tabMarketplace")
    val chatTab = NavRoute("tabChat")
}
