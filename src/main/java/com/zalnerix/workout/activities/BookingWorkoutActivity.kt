/*
 * Hosts the booking workout screen and owns every result channel that screen uses. Navigation args
 * supply the workout and schedule ids that seed a Koin WorkoutViewModel. Six launchers send
 * results from child screens and a barcode scan back into that view model or into
 * BookingWorkoutResultCallback. workoutExercise and workoutSuperSerie are mutable fields, and the
 * clone callback reads them through property references when its result arrives.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestinationData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import camera.CloneLoadsContract
import com.journeyapps.barcodescanner.ScanContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import navargs2.BookingWorkoutActivityArgs
import app.workout.viewmodel.WorkoutViewModel

class BookingWorkoutActivity : BaseScaledComponentActivity() {

    private val exerciseArgs: BookingWorkoutActivityArgs by navArgs()
    @JvmField var workoutExercise: WorkoutExerciseItem? = null
    @JvmField var workoutSuperSerie: WorkoutSuperSerieItem? = null

    /**
     * The launchers are fields, so they register during construction, before the activity starts,
     * as the result API requires. Three of them share BookingWorkoutResultCallback and differ only
     * by the index 0, 1 or 2.
     */
    val workoutResultLauncher =
        registerForActivityResult(StartActivityForResult(), BookingWorkoutResultCallback(this, 0))

    val exerciseResultLauncher =
        registerForActivityResult(StartActivityForResult(), BookingWorkoutResultCallback(this, 1))

    /**
     * The lambda reads viewModel only when a result comes back. An eager read here would run
     * before the viewModel delegate declared below is initialised.
     */
    val seriesResultLauncher =
        registerForActivityResult(StartActivityForResult(), SeeWorkoutReorderedWorkout { viewModel })

    val superSerieResultLauncher =
        registerForActivityResult(StartActivityForResult(), SeeWorkoutReorderedSuperSerie { viewModel })

    val cloneLauncher =
        registerForActivityResult(CloneLoadsContract(), SeeWorkoutClonedLoads({ viewModel }, ::workoutExercise, ::workoutSuperSerie))

    val confirmResultLauncher =
        registerForActivityResult(ScanContract(), BookingWorkoutResultCallback(this, 2))

    /**
     * Koin builds the view model on first access. A missing idWorkout becomes an empty string,
     * while idShedudle is passed on unchanged.
     */
    val viewModel: WorkoutViewModel by viewModel {
        parametersOf(
            WorkoutDestinationData(
                destination = WorkoutDestination.BOOKING_WORKOUT,
                idWorkout = exerciseArgs.accessToWorkout.idWorkout ?: "",
                idSchedule = exerciseArgs.accessToWorkout.idShedudle
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // The content is built with this activity, and the result is invoked at once.
                BookingWorkoutContent(this@BookingWorkoutActivity)()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
