/*
 * Builds the home screen: a bottom navigation bar whose tabs come from the view model's state, a
 * NavHost that maps each tab route to its own nested screen, and a launcher that opens
 * notification history when the state carries a pending notification. The screen writes
 * navController and colorCustom onto the activity. The bar items and ColorChangeReceiver then read
 * and update those fields. The receiver is registered on every resume and unregistered when the
 * screen leaves composition.
 */
package com.zalnerix.home

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import app.navigation6.composeNavHost
import app.navigation4.ProfileNavHost
import app.home.nav.TabRoutes

@Composable
fun HomeScreenContent(
    activity: HomeActivity
) {
    // collectAsState makes every change to the view model state recompose this function, so items,
    // noContract and notification are always read fresh.
    val viewState = activity.viewModel.state.collectAsState()
    // rememberNavController returns the same controller across recompositions, so reassigning the
    // field on each pass keeps it pointing at one instance.
    activity.navController = rememberNavController()
    val customColor =
        activity.viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    // remember seeds the state only on the first composition. Later colour changes arrive through
    // ColorChangeReceiver writing .value, not through the repository read above.
    activity.colorCustom =
        remember { mutableStateOf(customColor) }
    val colorNoContract = colorResource(id = R.color.status_red)
    // The receiver holds the activity, so it writes into the colorCustom state assigned just
    // above.
    val receiver  = ColorChangeReceiver(activity)
    Scaffold(
        modifier = Modifier.background(Color.Transparent, RectangleShape),
        bottomBar = {
            BottomNavigation(
                modifier = Modifier.background(Color.Transparent, RectangleShape),
                backgroundColor = Color.Transparent
            ) {
                // Observing the back stack entry recomposes the bar whenever the destination
                // changes, which refreshes each item's selected flag.
                val navBackStackEntry by activity.navController.currentBackStackEntryAsState()
                val currentDestination: NavDestination? = navBackStackEntry?.destination
                viewState.value.items.forEach { screen ->
                    val primaryColor = activity.colorCustom.value.value
                    val grayColor = colorResource(id = R.color.dark_gray_tint_icon)
                    // hierarchy includes the destination and its parent graphs, so a tab counts as
                    // selected if any of them has the tab's route. A null destination gives false.
                    val selected =
                        currentDestination?.hierarchy?.any { it.route == screen.command.route } == true

                    BottomNavigationItem(
                        selected = selected,
                        onClick = com.zalnerix.home.NavToTabAction(activity.navController, screen),
                        icon = {
                            BadgedBox(
                                badge = {
                                    if (screen.command.route == TabRoutes.profileTab.route && viewState.value.noContract) {
                                        Badge(backgroundColor = colorNoContract)
                                    }
                                }
                            ) {
                                Icon(
                                    painter = painterResource(id = screen.icon),
                                    contentDescription = null,
                                )
                            }
                        },
                        modifier = Modifier.background(Color.Transparent, RectangleShape),
                        label = {
                            Text(
                                text = if (screen.command.route == "tabMarketplace") {
                                    // Only the marketplace route takes its label from resources.
                                    // Other tabs use their title, or an empty string when the
                                    // title is null.
                                    stringResource(R.string.txt_marketplace_label)
                                } else {
                                    screen.title ?: ""
                                },
                                fontSize = 11.sp,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1
                            )
                        },
                        selectedContentColor = Color(primaryColor),
                        unselectedContentColor = grayColor,
                    )
                }
            }
        }
    ) { contentPadding ->
        NavHost(
            navController = activity.navController,
            startDestination = TabRoutes.diaryTab.route,
            modifier = Modifier.padding(contentPadding)
        ) {
            composable(TabRoutes.diaryTab.route) {
                // The event is logged whenever this destination's content composes, not just on
                // the first visit.
                FirebaseAnalytics.getInstance(activity).logEvent("View_HomeScreen", null)
                composeNavHost()
            }
            composable(TabRoutes.centerTab.route) {
                app.navigation3.DietNavHost()
            }
            composable(TabRoutes.chatTab.route) {
                app.chat.navigation.ChatNavGraph()
            }
            composable(TabRoutes.marketplaceTab.route) {
                app.shop.ShopNavigation()
            }
            composable(TabRoutes.profileTab.route) {
                ProfileNavHost(
                    activity = activity
                )
            }
        }
    }

    // A non-null notification starts NotificationHistoryActivity with its id and message. Clearing
    // it straight away is needed, because otherwise the next recomposition would find it again and
    // start a second activity.
    viewState.value.notification?.let { notification ->
        val intentNotification = Intent(
            activity,
            NotificationHistoryActivity::class.java
        ).apply {
            putExtra("idPush", notification.idPush)
            putExtra("message", notification.message)
        }
        activity.startActivity(intentNotification)
        activity.viewModel.clearPendingNotification()

    }

    val context = LocalContext.current

    // With a Unit key the effect is set up once; onDispose unregisters the receiver when the
    // screen leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            context.unregisterReceiver(receiver)
        }
    }

    // The colour receiver is (re)registered every time the screen resumes
    LifeCycleEventListener { event ->
        if( event == Lifecycle.Event.ON_RESUME ){
            // The filter matches only the colour-change action that ColorChangeReceiver handles.
            val intentFilter = IntentFilter("com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM")
            // From Android 13 the receiver is registered as not exported, so broadcasts from other
            // apps are not delivered to it. Older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, intentFilter)
            }
        }
    }

}
