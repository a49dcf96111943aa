/*
 * Hosts the workout-creation screen in Compose and owns the activity-result launchers that its
 * content uses to open other screens; most results are turned into view-model updates launched in
 * the view model's viewModelScope. selectedExercise and selectedSuperSerie are state shared
 * between the content and the callbacks: they must be set before superSerieLauncher or
 * cameraLauncher is launched, because those callbacks read them and then clear both. The launchers
 * are registered as property initializers, so they exist before the activity starts, as
 * registerForActivityResult requires. The view model is created with the localized default session
 * name as its parameter.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.base.BaseScaledComponentActivity
import app.config.IntentExtras
import camera.CloneLoadsContract
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import navargs2.CreateWorkoutResultCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import workout.viewmodels.CreateNewWorkoutViewModel
import workout.viewmodels.UpdateReorderedWorkoutJob
import workout.viewmodels.cloneLoadsFromExerciseCoroutine
import workout.viewmodels.cloneLoadsFromSuperSerie
import workout.viewmodels.updateExercise
import workout.viewmodels.updateExerciseToSerieSerie
import workout.viewmodels.updateReorderedSuperSerie

class CreateWorkoutActivity : BaseScaledComponentActivity() {

    /**
     * The localized session name is resolved lazily on first access, once the activity has its
     * resources.
     */
    val viewModel: CreateNewWorkoutViewModel by viewModel {
        parametersOf(getString(R.string.txt_my_session))
    }

    @JvmField
    var selectedExercise: WorkoutExerciseItem? = null
    /**
     * When non-null, the superSerieLauncher and cameraLauncher callbacks apply their change inside
     * this super serie instead of to a standalone exercise.
     */
    @JvmField
    var selectedSuperSerie: WorkoutSuperSerieItem? = null

    /**
     * Its results go to CreateWorkoutResultCallback with 0, while cropLauncher uses the same class
     * with 1.
     */
    val exercisePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CreateWorkoutResultCallback(this, 0))

    // The edited exercise (EXERCISE_SELECTED_KEY) goes back into its super serie, or in its place.
    val superSerieLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val exercise = result.data?.takeIf { result.resultCode == RESULT_OK }
                ?.let { IntentExtras.getExtra(it, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem::class.java) }
            // The exercise is null when the screen was cancelled or returned no extra; nothing is
            // updated then, but the selection is still cleared below.
            if (exercise != null) {
                // Copied into a local before launching because the field is cleared synchronously
                // below, before the coroutine may run.
                val superSerie = selectedSuperSerie
                viewModel.viewModelScope.launch {
                    if (superSerie != null) viewModel.updateExerciseToSerieSerie(superSerie, exercise) else viewModel.updateExercise(exercise)
                }
            }
            selectedExercise = null
            selectedSuperSerie = null
        }

    /**
     * Any result, including a cancel, finishes this activity.
     */
    val workoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    // The reordered workout (WORKOUT_SCREEN) replaces the items.
    val exerciseEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val workout = result.data?.takeIf { result.resultCode == RESULT_OK }
                ?.let { IntentExtras.getExtra(it, "WORKOUT_SCREEN", WorkoutDataDto::class.java) }
            // Results other than RESULT_OK, or a missing extra, leave the items unchanged.
            if (workout != null) viewModel.viewModelScope.launch { UpdateReorderedWorkoutJob(viewModel, workout).run() }
        }

    // The reordered super serie (SUPER_SERIE_ORDERED) replaces its exercises.
    val mediaPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val superSerie = result.data?.takeIf { result.resultCode == RESULT_OK }
                ?.let { IntentExtras.getExtra(it, "SUPER_SERIE_ORDERED", WorkoutSuperSerieItem::class.java) }
            if (superSerie != null) viewModel.viewModelScope.launch { viewModel.updateReorderedSuperSerie(superSerie) }
        }

    // The exercise whose loads were picked is cloned onto the selected one (inside its super serie
    // when one is selected); the selection is cleared on every result.
    val cameraLauncher: ActivityResultLauncher<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>> =
        registerForActivityResult(CloneLoadsContract()) { item ->
            val exercise = selectedExercise
            // Both the returned item and a prior selection are required; if either is missing, no
            // clone happens.
            if (item != null && exercise != null) {
                // Captured for the same reason as in superSerieLauncher: the field is reset before
                // the coroutine runs.
                val superSerie = selectedSuperSerie
                viewModel.viewModelScope.launch {
                    if (superSerie != null) viewModel.cloneLoadsFromSuperSerie(superSerie, exercise, item)
                    else viewModel.cloneLoadsFromExerciseCoroutine(exercise, item)
                }
            }
            selectedExercise = null
            selectedSuperSerie = null
        }

    /**
     * Scan results are handed to CreateWorkoutResultCallback with 1 rather than handled here.
     */
    val cropLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract(), CreateWorkoutResultCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                CreateWorkoutContent(this)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
