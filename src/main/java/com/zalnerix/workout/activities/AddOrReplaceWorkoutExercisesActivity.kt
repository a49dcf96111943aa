/*
 * Hands the whole UI to ReplaceExerciseContent inside the shared surface and passes this activity
 * so the content can reach it.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentSurface

class AddOrReplaceWorkoutExercisesActivity : BaseScaledComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                ReplaceExerciseContent(activity = this)
            }
        }
    }
}
