package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseScaledComponentActivity
import app.callbacks.MultiCallback
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import extensions.extra
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.DetailExerciseEditableViewModel

internal class DetailExerciseEditableActivity : BaseScaledComponentActivity() {

    /**
     * Both values come from the intent extras; either may be null when the extras or the keys are
     * absent, and getInt then yields null through the safe call.
     */
    val viewModel: DetailExerciseEditableViewModel by viewModel {
        parametersOf(
            intent.extras?.extra("EXERCISE_SELECTED_KEY", WorkoutExerciseItem::class.java),
            WorkoutMobileOrigin.getType(intent.extras?.getInt("WORKOUT_ORIGIN_ID_KEY"))
        )
    }

    /**
     * Result of an exercise edit is routed to MultiCallback with code 9, distinct from the code 8
     * used on the create screen.
     */
    val exerciseEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(9, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                DetailExerciseEditableContent(this)
            }
        }
    }

    internal companion object {
        const val DEFAULT_CODE = 0
    }
}
