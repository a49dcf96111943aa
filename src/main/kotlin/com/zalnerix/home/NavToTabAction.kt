/*
 * Implements a function of no arguments, so an instance can serve directly as a tab's click lambda
 * or be invoked on the spot, as HomeActivity's receiver does.
 */
package com.zalnerix.home

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.home.nav.HomeNavigationItem

/**
 * Click action of one bottom tab. Each tab stays once on the back stack above the start tab, and
 * the tab that is left keeps its state for when it is shown again.
 */
class NavToTabAction(
    private val navController: NavController,
    private val screen: HomeNavigationItem
) : () -> Unit {
    override fun invoke() {
        navController.navigate(screen.command.route) {
            // Switching from tab A to tab B leaves start and B on the stack rather than start, A
            // and B; A's saved state returns when A is chosen again.
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }
}
