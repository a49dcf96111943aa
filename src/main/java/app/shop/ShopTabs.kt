/*
 * Holds the navigation route for the marketplace home tab.
 */
package app.shop

import navigation.route.NavRoute

object ShopTabs {
    val MARKETPLACE_HOME_TAB = NavRoute(
        route = "tabMarketplaceHome"
    )
}
