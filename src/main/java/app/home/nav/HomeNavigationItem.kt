/*
 * Holds one home navigation entry: its route, drawable icon and optional title.
 */
package app.home.nav

import androidx.annotation.DrawableRes
import navigation.route.NavRoute

data class HomeNavigationItem(
    val command: NavRoute,
    @DrawableRes
    val icon: Int,
    val title: String?
)
