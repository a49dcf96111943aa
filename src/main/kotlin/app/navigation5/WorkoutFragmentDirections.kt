/*
 * Creates the NavDirections for leaving the session screen. Two of them wrap an action id and an
 * argument Bundle in SessionDirections; the third delegates to AddOrReplaceActivityNavAction.
 */
package app.navigation5

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import com.zalnerix.training.trainingsession.fragment.RecapData
import com.zalnerix.training.trainingsession.fragment.SessionDirections

/** The day's session's ways out (nav_training): an exercise's series, the recap, add or replace. */
object WorkoutFragmentDirections {
    /**
     * The whole WorkoutDetailsData goes under one key, so it must be a type bundleOf accepts, or
     * bundleOf throws IllegalArgumentException.
     */
    fun navigateToWorkoutDetails(workoutDetailsData: WorkoutDetailsData): NavDirections =
        SessionDirections(R.id.navigate_to_workout_details, bundleOf("workoutDetailsData" to workoutDetailsData))

    /**
     * Only idWorkout and primaryColor travel to the recap; the rest of RecapData is not sent.
     */
    fun navigateToWorkoutRecap(recapData: RecapData): NavDirections =
        SessionDirections(R.id.navigate_to_workout_recap, bundleOf("idWorkout" to recapData.idWorkout, "clubIndex" to recapData.primaryColor))

    /** Replaces the given exercise (action 1), or adds to the session when there is none (action 0). */
    fun actionToAddOrReplaceActivity(addOrReplaceBasicData: AddOrReplaceBasicData): NavDirections =
        AddOrReplaceActivityNavAction(if (addOrReplaceBasicData.exercise == null) 0 else 1, addOrReplaceBasicData)
}
