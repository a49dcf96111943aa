/*
 * Builds the navigation direction that carries one exercise-details value to the destination
 * behind R.id.action_to_self_training_list_exercise_details. A fresh Bundle is built each time
 * arguments is read.
 */
package app.workout.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import java.io.Serializable

public data class ActionToObsaLinListExerciseDetails(
  public val exerciseInfo: ObsaLinExerciseDetailsInfo,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_self_training_list_exercise_details

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The check tests the declared class, not the runtime value, so every call takes the same
      // branch. Parcelable wins when the type is both. The key "exerciseInfo" must match the one
      // ObsaLinExerciseDetailsFragmentArgs.fromBundle reads.
      if (Parcelable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
        result.putParcelable("exerciseInfo", this.exerciseInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
        result.putSerializable("exerciseInfo", this.exerciseInfo as Serializable)
      } else {
        throw UnsupportedOperationException(ObsaLinExerciseDetailsInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
