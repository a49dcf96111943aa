/*
 * Rebuilds the required workout header id for the session list screen from a navigation bundle,
 * throwing when the key is absent.
 */
package app.workout.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ObsaLinSessionListFragmentArgs(
  public val idWorkoutHeader: Int,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ObsaLinSessionListFragmentArgs {
      bundle.setClassLoader(ObsaLinSessionListFragmentArgs::class.java.classLoader)
      val __idWorkoutHeader : Int
      // Presence is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a real 0.
      if (bundle.containsKey("idWorkoutHeader")) {
        __idWorkoutHeader = bundle.getInt("idWorkoutHeader")
      } else {
        throw IllegalArgumentException("Required argument \"idWorkoutHeader\" is missing and does not have an android:defaultValue")
      }
      return ObsaLinSessionListFragmentArgs(__idWorkoutHeader)
    }
  }
}
