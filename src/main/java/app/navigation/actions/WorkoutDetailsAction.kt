/*
 * Wraps a WorkoutDetailsData value as the navigation action for the workout-details destination.
 * arguments builds a fresh Bundle on every read and stores the value under "workoutDetailsData",
 * the key the receiving side must read back.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable

data class WorkoutDetailsAction(
    val workoutDetailsData: WorkoutDetailsData
) : NavDirections {
    override val actionId: Int = R.id.action_to_workout_details
    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // The branch depends only on the declared type, so one build always takes the same
            // path. If WorkoutDetailsData were neither Parcelable nor Serializable, the throw
            // would happen when arguments is read, not at construction.
            if (Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                result.putParcelable("workoutDetailsData", this.workoutDetailsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                result.putSerializable("workoutDetailsData", this.workoutDetailsData as Serializable)
            } else {
                throw UnsupportedOperationException(WorkoutDetailsData::class.java.name +  " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionToWorkoutDetails(workoutDetailsData=$workoutDetailsData)"
}
