/*
 * Hosts the home tabs in Compose and listens for the app's own navigation broadcasts for as long
 * as the activity exists, from onCreate to onDestroy. A broadcast becomes a tab route, which is
 * matched against the items in the view model's state. The match is handed to NavToTabAction with
 * the navController that HomeScreenContent set. On creation the activity also fetches the push
 * token and passes it to the view model.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.base.BaseScaledComponentActivity
import app.home.nav.TabRoutes
import com.google.firebase.messaging.FirebaseMessaging
import home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The logged-in home: the bottom tabs of HomeScreenContent. Other screens switch its tab with the
 * NAV_TO_* broadcasts; the sign-off broadcast closes it.
 */
class HomeActivity : BaseScaledComponentActivity() {

    val viewModel: HomeViewModel by viewModel()

    /**
     * Set by HomeScreenContent on each composition.
     */
    lateinit var navController: NavHostController

    /**
     * The tint of the selected tab; ColorChangeReceiver replaces it when the custom colour changes.
     */
    lateinit var colorCustom: MutableState<Color>

    /**
     * Maps each action to a route. The sign-off action finishes the activity without navigating,
     * and unknown actions are ignored. It reads navController, so the composition must have set it
     * before a tab broadcast arrives.
     */
    private val navReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val route = when (intent?.action) {
                "com.Zaltalin.TgApp.NAV_TO_PROFILE" -> TabRoutes.profileTab
                "com.Zaltalin.TgApp.NAV_TO_CHAT" -> TabRoutes.chatTab
                "com.Zaltalin.TgApp.NAV_TO_SHOP" -> TabRoutes.marketplaceTab
                "com.Zaltalin.TgApp.SCROLL_TO_CONTACT" -> {
                    // The scroll request is recorded before the switch to the center tab.
                    viewModel.setCenterScroll()
                    TabRoutes.centerTab
                }
                "com.Zaltalin.TgApp.SIGN_OFF" -> {
                    finish()
                    return
                }
                else -> return
            }
            // A route with no matching tab item in the current state leaves the screen as it is.
            viewModel.state.value.items.firstOrNull { it.command == route }?.let {
                NavToTabAction(navController, it).invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HomeScreenContent(this)
        }
        // The push token is registered when home opens; without Firebase set up there is none.
        runCatching { FirebaseMessaging.getInstance().token.addOnSuccessListener { viewModel.registerToken(it) } }
        val filter = IntentFilter().apply {
            addAction("com.Zaltalin.TgApp.NAV_TO_PROFILE")
            addAction("com.Zaltalin.TgApp.NAV_TO_CHAT")
            addAction("com.Zaltalin.TgApp.NAV_TO_SHOP")
            addAction("com.Zaltalin.TgApp.SCROLL_TO_CONTACT")
            addAction("com.Zaltalin.TgApp.SIGN_OFF")
        }
        // The app's own broadcasts only.
        ContextCompat.registerReceiver(this, navReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so no broadcast reaches a destroyed activity.
        unregisterReceiver(navReceiver)
        super.onDestroy()
    }
}
