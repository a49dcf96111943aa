/*
 * Shows a workout through a Compose screen built by SeeWorkoutScreenContent and keeps the result
 * launchers that the screen and its helpers use. WorkoutViewModel is created from the destination
 * type and workout id in the navigation arguments. Every launcher is a field, so it is registered
 * before the activity starts, and the callbacks that handle their results receive the activity
 * itself. Opening the screen also sends the close-routine broadcast. The three on... methods each
 * build a helper bound to this activity and call it with their argument.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestinationData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import androidx.activity.result.contract.ActivityResultContracts
import com.journeyapps.barcodescanner.ScanContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import navargs2.SeeWorkoutActivityArgs
import navargs2.SeeWorkoutResultCallback
import app.workout.viewmodel.WorkoutViewModel
import camera.CloneLoadsContract
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
/**
 * Activity - See new workout
 */
class SeeWorkoutActivity : BaseScaledComponentActivity() {

    /**
     * The navigation arguments; their type and id build the destination given to
     * WorkoutViewModel.
     */
    val args by navArgs<SeeWorkoutActivityArgs>()
    /**
     * These are plain public fields with no accessors; they stay null until some caller assigns
     * them.
     */
    @JvmField var exerciseItem: WorkoutExerciseItem? = null
    @JvmField var superSerieItem: WorkoutSuperSerieItem? = null
    /**
     * Both the destination and the id come from args, which navArgs reads from the intent extras
     * on first access.
     */
    val workoutViewModel: WorkoutViewModel by viewModel {
        parametersOf(
            WorkoutDestinationData(
                WorkoutDestination.getType(args.destination),
                args.workoutId
            )
        )
    }

    /**
     * editLauncher and closeLauncher share SeeWorkoutResultCallback and differ only in the integer
     * passed to it: 0 here and 1 for the scanner.
     */
    val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SeeWorkoutResultCallback(this, 0)
    )
    /**
     * These launchers are registered at construction time, as the Activity Result API requires.
     */
    val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SeeWorkoutEditedExercise(this)
    )
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SeeWorkoutReorderedWorkout(this)
    )

    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SeeWorkoutReorderedSuperSerie(this)
    )
    val videoLauncher = registerForActivityResult(
        CloneLoadsContract(),
        SeeWorkoutClonedLoads(this)
    )
    /**
     * The result of this contract is ignored.
     */
    val shareLauncher = registerForActivityResult(
        WorkoutResultContract()
    ) {}
    val closeLauncher = registerForActivityResult(
        ScanContract(),
        SeeWorkoutResultCallback(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val context = LocalContext.current
            ContentSurface {
                // SeeWorkoutScreenContent builds an object that is then invoked as the composable
                // content.
                SeeWorkoutScreenContent(
                    activity = this@SeeWorkoutActivity,
                    context = context
                )()
            }
        }
        // Cerrar la RoutineActivity si está abierta
        val closeRoutineIntent = Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY")
        sendBroadcast(closeRoutineIntent)
    }

    /**
     * Each of these creates a new helper bound to this activity and calls it at once with the
     * argument.
     */
    fun onOpenSession(workoutId: String) = OpenWorkoutSessionLauncher(this)(workoutId)

    fun onReorderExercise(workout: WorkoutDataDto) = OpenReorderableWorkout(this)(workout)

    fun onReorderSuperSerie(superSerie: WorkoutSuperSerieItem) = OpenReorderableSuperSerie(this)(superSerie)
}
