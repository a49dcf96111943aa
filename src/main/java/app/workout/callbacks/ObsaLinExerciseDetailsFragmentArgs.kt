/*
 * Rebuilds the exercise-details argument from a navigation bundle, or throws instead of returning
 * an incomplete object. fromBundle sets the class loader, then checks in order that the key is
 * present, that the declared type can be bundled, and that the value is not null.
 */
package app.workout.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import java.io.Serializable

public data class ObsaLinExerciseDetailsFragmentArgs(
  public val exerciseInfo: ObsaLinExerciseDetailsInfo,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ObsaLinExerciseDetailsFragmentArgs {
      // The bundle gets this class's loader before get, so app classes can be unparcelled.
      bundle.setClassLoader(ObsaLinExerciseDetailsFragmentArgs::class.java.classLoader)
      val __exerciseInfo : ObsaLinExerciseDetailsInfo?
      if (bundle.containsKey("exerciseInfo")) {
        // Either interface is accepted because bundle.get returns the value however it was stored.
        // The test is on the declared class, so the exception either always happens or never does.
        if (Parcelable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
          __exerciseInfo = bundle.get("exerciseInfo") as ObsaLinExerciseDetailsInfo?
        } else {
          throw UnsupportedOperationException(ObsaLinExerciseDetailsInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported apart from a missing key.
        if (__exerciseInfo == null) {
          throw IllegalArgumentException("Argument \"exerciseInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseInfo\" is missing and does not have an android:defaultValue")
      }
      return ObsaLinExerciseDetailsFragmentArgs(__exerciseInfo)
    }
  }
}
