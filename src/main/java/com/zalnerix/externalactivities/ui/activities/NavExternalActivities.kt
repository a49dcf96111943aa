/*
 * An activity that reads its navigation arguments and shows the external-activities navigation
 * graph inside the app theme.
 */
package com.zalnerix.externalactivities.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.AppTheme
import navargs.NavExternalActivitiesArgs

class NavExternalActivities : BaseActivity() {

    /**
     * Resolved lazily from the launching intent's extras on first access, which happens inside
     * setContent.
     */
    val args: NavExternalActivitiesArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ExternalActivitiesNavGraph(args)
            }
        }
    }
}
