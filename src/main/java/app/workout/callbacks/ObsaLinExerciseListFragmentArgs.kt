/*
 * Rebuilds the workout-info argument of the exercise list screen from a navigation bundle.
 * fromBundle sets the class loader, then requires in turn that the "workoutInfo" key exists, that
 * the declared type is Parcelable or Serializable, and that the stored value is not null. Each
 * failure throws with its own message.
 */
package app.workout.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo
import java.io.Serializable

public data class ObsaLinExerciseListFragmentArgs(
  public val workoutInfo: ObsaLinWorkoutInfo,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ObsaLinExerciseListFragmentArgs {
      bundle.setClassLoader(ObsaLinExerciseListFragmentArgs::class.java.classLoader)
      val __workoutInfo : ObsaLinWorkoutInfo?
      if (bundle.containsKey("workoutInfo")) {
        // This tests the declared class, so it gives the same answer for every bundle. A value
        // stored either way comes back through bundle.get.
        if (Parcelable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java)) {
          __workoutInfo = bundle.get("workoutInfo") as ObsaLinWorkoutInfo?
        } else {
          throw UnsupportedOperationException(ObsaLinWorkoutInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here, apart from the missing-key case below.
        if (__workoutInfo == null) {
          throw IllegalArgumentException("Argument \"workoutInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workoutInfo\" is missing and does not have an android:defaultValue")
      }
      return ObsaLinExerciseListFragmentArgs(__workoutInfo)
    }
  }
}
