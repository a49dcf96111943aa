/*
 * Builds the workout-creation screen by handing WorkoutNavHost the activity's view model and one
 * callback per action. Most callbacks are small objects that hold the activity. The two inline
 * lambdas first store state on the activity and then start one of its result launchers, so the
 * activity owns both the launchers and the fields they rely on.
 */
package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.journeyapps.barcodescanner.ScanOptions
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import androidx.compose.runtime.remember
import app.workout.navigation.WorkoutNavHost

@Composable
fun CreateWorkoutContent(activity: CreateWorkoutActivity) {

    // Only closeActivity is remembered per activity; the other callback objects are created again
    // on every recomposition.
    WorkoutNavHost(
        navController = rememberNavController(),
        closeActivity = remember(activity) { CreateWorkoutFinish(activity) },
        createNewWorkoutViewModel = activity.viewModel,
        openAddOrReplaceExercise = CreateWorkoutExerciseSelected(activity),
        openAddOrReplaceExerciseInSuperSet = CreateWorkoutSuperSerieSelected(activity),
        openShowExercise = CreateWorkoutExerciseCreate(activity),
        saveWorkout = CreateWorkoutSaveSession(activity),
        openReorderWorkout = CreateWorkoutReorder(activity),
        openReorderSuperSerie = CreateWorkoutSuperSerieReorder(activity),
        onCloneLoad = { pair, superSerieItem ->
            val exerciseBlock = pair.first
            val selectedExercise = exerciseBlock.toWorkoutExerciseItem()
            activity.run {
                // Both fields are set before cameraLauncher is launched with the whole pair.
                this.selectedExercise = selectedExercise
                this.selectedSuperSerie = superSerieItem
                cameraLauncher.launch(pair)
            }

        },
        onClickReadQR = {
            val options = ScanOptions()
            options.addExtra("BEEP_ENABLED", true)
            options.addExtra("BARCODE_IMAGE_ENABLED", true)
            options.addExtra("SCAN_CAMERA_ID", 0)
            options.setDesiredBarcodeFormats("QR_CODE")
            activity.cropLauncher.launch(options)
        }
    )
}
