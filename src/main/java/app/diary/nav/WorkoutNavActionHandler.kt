/*
 * Maps a TrainingMode to an action on the host MainDiaryFragment. Free training and program
 * training each navigate through the fragment's navController, but under different guards, and
 * self-assessment calls checkFacialRecognition on the fragment.
 */
package app.diary.nav

import android.os.Bundle
import app.diary.legacy.TrainingMode
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.diary.ui.MainDiaryFragment

internal class WorkoutNavActionHandler(
        private val fragment: MainDiaryFragment
) : Function2<TrainingMode, WorkoutResumeData?, Unit>{

    override fun invoke(workoutNavActionInTodayTab: TrainingMode,
                        workoutResumeData: WorkoutResumeData?) {
        when(workoutNavActionInTodayTab) {
            TrainingMode.TRAINING_FREE -> {
                handleFreeWorkoutAction()
            }
            TrainingMode.TRAINING_PROGRAM -> {
                handleProgramWorkoutAction()
            }
            TrainingMode.TRAINING_SELF_ASSESS -> {
                fragment.checkFacialRecognition()
            }
            TrainingMode.TRAINING_NOT_AVAILABLE -> {

            }
        }
    }

    private fun handleFreeWorkoutAction() {
        val navController = fragment.navController
        val bundle = Bundle()
        val destination = navController.e()
        // Navigates with an empty Bundle, and only when h on the current destination returns
        // non-null for R.id.action_nav_to_self_training. With no current destination, the request
        // is dropped.
        if (destination?.h(R.id.action_nav_to_self_training) != null) {
            navController.i(R.id.action_nav_to_self_training, bundle)
        }
    }

    private fun handleProgramWorkoutAction() {
        val navController = fragment.navController
        val destination = navController.e()
        // Unlike the free case, this guard compares the current destination's D with
        // R.id.main_diary, so navigating to R.id.nav_to_training, with no arguments, happens only
        // from that destination.
        if (destination?.D == R.id.main_diary) {
            navController.i(R.id.nav_to_training, null)
        }
    }

}
