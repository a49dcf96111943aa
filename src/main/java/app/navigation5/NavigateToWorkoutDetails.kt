/*
 * Navigation action that carries a WorkoutDetailsData to the destination reached by
 * navigate_to_workout_details. The navigation library reads actionId and arguments, and arguments
 * builds a fresh Bundle on each read.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable

data class NavigateToWorkoutDetails(val workoutDetailsData: WorkoutDetailsData) : NavDirections {
    override val actionId = R.id.navigate_to_workout_details
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, and Parcelable wins when both interfaces are
            // implemented.
            if (Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                result.putParcelable("workoutDetailsData", this.workoutDetailsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                result.putSerializable(
                    "workoutDetailsData",
                    this.workoutDetailsData as Serializable
                )
            } else {
                // Reached only if the class implements neither interface, in which case the
                // navigation attempt fails.
                throw UnsupportedOperationException(
                    WorkoutDetailsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
