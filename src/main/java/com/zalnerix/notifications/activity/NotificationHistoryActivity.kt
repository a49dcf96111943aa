/*
 * Hosts the notification history screens in a Compose navigation host, passing on the activity's
 * navigation arguments and routing back clicks to onBackPressed.
 */
package com.zalnerix.notifications.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import app.notification.NotificationHistoryActivityArgs
import app.notifications2.NotificationNavigation
import com.zalnerix.commonfunctions.composable.ContentSurface

class NotificationHistoryActivity : BaseScaledComponentActivity() {

    /**
     * navArgs parses the arguments lazily from the launching intent's extras on first access,
     * which happens inside setContent.
     */
    private val args: NotificationHistoryActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // rememberNavController keeps the same controller across recompositions.
                val navController = rememberNavController()
                NotificationNavigation.NavHost(
                    navController = navController,
                    onClickBack = ::onBackPressed,
                    args = args
                )
            }
        }
    }

}
