/*
 * Hosts the weight history screens in WeightNavHost, passing a remembered nav controller plus two
 * callbacks: one finishes the activity, the other forwards to the back-press dispatcher.
 */
package com.zalnerix.health.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.base.BaseScaledComponentActivity
import app.weight.screen.WeightNavHost

class WeightHistoryActivity : BaseScaledComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navHost = rememberNavController()
            WeightNavHost(
                navController = navHost,
                closeActivity = { finish() },
                onBackPressed = { onBackPressedDispatcher.onBackPressed() }
            )
        }
    }
}
