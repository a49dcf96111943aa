/*
 * Holds the two route definitions, keyed by fixed strings, that JallaBexHost registers.
 */
package app.jallabex

import navigation.route.NavRoute

abstract class NavRoutes {
    companion object {
        val jallaBexDestination = NavRoute(
            "showJallaBex"
        )

        val qrWithTimeOfLifeDestination = NavRoute(
            "showQrWithTimeOfLifeNav"
        )
    }
}
