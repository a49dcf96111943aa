package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import app.base.BaseScaledComponentActivity
import callbacks.ResultConsumer
import callbacks.ResultListener
import callbacks.ResultObserver
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestinationData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import confirm.ConfirmResultContract
import d.f_2
import handlers.ResultProcessor
import launchers.ResultHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pickers.PickerResultContract
import results.ResultCallback
import navargs2.BookingWorkoutActivityArgs
import app.workout.viewmodel.WorkoutViewModel

class BookingWorkoutActivity : BaseScaledComponentActivity() {

    private val exerciseArgs: BookingWorkoutActivityArgs by navArgs()
    private var workoutExercise: WorkoutExerciseItem? = null
    private var workoutSuperSerie: WorkoutSuperSerieItem? = null

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, so they
     * are created as fields during construction and not inside onCreate.
     */
    private val workoutResultLauncher =
        registerForActivityResult(f_2(), ResultCallback(this))

    private val exerciseResultLauncher =
        registerForActivityResult(f_2(), ResultHandler(7, this))

    private val seriesResultLauncher =
        registerForActivityResult(f_2(), ResultListener(5, this))

    private val setResultLauncher =
        registerForActivityResult(f_2(), ResultConsumer(6, this))

    private val pickerResultLauncher =
        registerForActivityResult(PickerResultContract(), ResultObserver(3, this))

    private val confirmResultLauncher =
        registerForActivityResult(ConfirmResultContract(), ResultProcessor(6, this))

    /**
     * The view model gets its workout id and schedule from the navigation args; a null workout id
     * becomes an empty string, and the args are read lazily on first access after the intent is
     * available.
     */
    val viewModel: WorkoutViewModel by viewModel {
        parametersOf(
            WorkoutDestinationData(
                destination = WorkoutDestination.BOOKING_WORKOUT,
                idWorkout = exerciseArgs.accessToWorkout.idWorkout ?: "",
                idShedudle = exerciseArgs.accessToWorkout.idShedudle
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                // The content receives this activity so it can reach the launchers and the view
                // model declared here.
                BookingWorkoutContent(activityContext = this)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
