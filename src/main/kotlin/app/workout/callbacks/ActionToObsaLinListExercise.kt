/*
 * A navigation action to one fixed destination. Equality looks only at workoutInfo, since actionId
 * sits in the class body, and arguments builds a new Bundle on every read.
 */
package app.workout.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo

/**
 * A routine's session to its exercises (SessionListCallbacks), under the "workoutInfo" key that
 * ObsaLinExerciseListFragmentArgs reads.
 */
public data class ActionToObsaLinListExercise(
    public val workoutInfo: ObsaLinWorkoutInfo,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_self_training_list_exercise

    public override val arguments: Bundle
        get() = Bundle().apply { putParcelable("workoutInfo", workoutInfo) }
}
