/*
 * Renders the calendar workout details inside ContentSurface, using arguments read from the
 * launching intent.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import navargs2.WorkoutDetailsInCalendarActivityArgs
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface

class WorkoutDetailsInCalendarActivity: BaseScaledComponentActivity() {

    /**
     * Despite its name, holds navigation arguments that navArgs reads lazily from the intent
     * extras on first access.
     */
    val viewModel : WorkoutDetailsInCalendarActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ContentSurface {
                WorkoutDetailsCalendarContent(this@WorkoutDetailsInCalendarActivity)()
            }
        }
    }
}
