/*
 * Declares the wallet route, whose route string is "wallet", together with its default subtype.
 */
package app.navigation.destinations

import navigation.route.NavRoute

abstract class WalletRoute : NavRoute(
    route = "wallet"
) {

    class WalletRouteDefault : WalletRoute()
}
