package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseScaledComponentActivity
import app.callbacks.MultiCallback
import app.navigation.actions.CallbackDispatcher
import app.workout.callbacks.ResultDispatcher
import app.workout.callbacks.WorkoutCallback
import app.workout.callbacks.WorkoutResultCallback
import camera.CameraContract
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import crop.CropContract
import navargs2.CreateWorkoutResultCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.CreateNewWorkoutViewModel

/**
 * Screen for building a new workout; each launcher routes its result to a callback object that
 * receives this activity, so results can touch the view model and the selection fields.
 */
internal class CreateWorkoutActivity : BaseScaledComponentActivity() {

    /**
     * The localized default session name is passed in as the first creation parameter of the view
     * model.
     */
    val viewModel: CreateNewWorkoutViewModel by viewModel {
        parametersOf(getString(R.string.txt_my_session))
    }

    var selectedExercise: WorkoutExerciseItem? = null
    var selectedSuperSerie: WorkoutSuperSerieItem? = null

    /**
     * All launchers are registered as property initializers, before the activity is created, which
     * registerForActivityResult requires.
     */
    val exercisePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CreateWorkoutResultCallback(this, 0))

    val superSerieLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(8, this))

    val workoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultDispatcher(6, this))

    val exerciseEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WorkoutResultCallback(7, this)
        )


    val mediaPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkoutCallback(4, this))

    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(CameraContract(), CallbackDispatcher(7, this))

    /**
     * Shares CreateWorkoutResultCallback with the exercise picker; the second argument (0 vs 1)
     * selects which result is handled.
     */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(CropContract(), CreateWorkoutResultCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                CreateWorkoutContent(this)
            }
        }
    }

    internal companion object {
        const val DEFAULT_CODE = 0
    }
}
