/*
 * Sets the Compose content to JallaBexHost. It passes a remembered NavController, the start route
 * NavRoutes.jallaBexDestination, and a FinishQrActivityAction built on this activity as
 * closeActivity.
 */
package com.zalnerix.qr.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.rememberNavController
import app.jallabex.JallaBexHost
import app.jallabex.NavRoutes

/**
 * The member's access QR, opened with no extras from the home header, the profile, the diet, the
 * wallet and the chat. It opens on the dynamic QR (showQrCode); the time-limited QR with its
 * countdown (showQrUpdate) is the graph's other destination. Back on either screen closes it.
 */
class QrActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per onCreate, outside the composable, so recompositions reuse the same action
        // instance.
        val closeActivity = FinishQrActivityAction(this)
        setContent {
            JallaBexHost(
                navController = rememberNavController(),
                closeActivity = closeActivity,
                startDestination = NavRoutes.jallaBexDestination
            )
        }
    }
}
