/*
 * Hosts the series-cloning screen: CloneSeriesContent is built with this activity and its result
 * is invoked inside the shared surface.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface

class CloneSeriesActivity : BaseScaledComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ContentSurface {
                CloneSeriesContent(activity = this)()
            }
        }
    }
}
