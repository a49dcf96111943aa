package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.journeyapps.barcodescanner.ScanOptions
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import app.workout.navigation.WorkoutNavHost

@Composable
fun CreateWorkoutContent(activity: CreateWorkoutActivity) {

    WorkoutNavHost(
        workoutNavController = rememberNavController(),
        onFinish = CreateWorkoutFinish(activity),
        workoutViewModel = activity.viewModel,
        onExerciseSelected = CreateWorkoutExerciseSelected(activity),
        onSuperSerieSelected = CreateWorkoutSuperSerieSelected(activity),
        onCreateTempExercise = CreateWorkoutExerciseCreate(activity),
        onSaveExerciseSession = CreateWorkoutSaveSession(activity),
        onReorderSupersetList = CreateWorkoutReorder(activity),
        onReorderSuperSerieExerciseList = CreateWorkoutSuperSerieReorder(activity),
        onCloneSeries = { pair, superSerieItem ->
            val exerciseBlock = pair.first
            val selectedExercise = exerciseBlock.toWorkoutExerciseItem()
            activity.run {
                // Both fields are set before the launch so they already hold the selection when
                // the launcher's result comes back.
                this.selectedExercise = selectedExercise
                this.selectedSuperSerie = superSerieItem
                cameraLauncher.launch(pair)
            }

        },
        onScanQrCode = {
            val options = ScanOptions()
            options.addExtra("BEEP_ENABLED", true)
            options.addExtra("BARCODE_IMAGE_ENABLED", true)
            options.addExtra("SCAN_CAMERA_ID", 0)
            options.setDesiredBarcodeFormats("QR_CODE")
            activity.cropLauncher.launch(options)
        }
    )
}
