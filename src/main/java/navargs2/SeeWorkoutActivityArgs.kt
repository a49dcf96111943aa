/*
 * Builds navigation arguments from a Bundle: workoutId and destination are required, and the three
 * flags fall back to defaults when their keys are absent.
 */
package navargs2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SeeWorkoutActivityArgs(val workoutId: String, val destination: Int, val finalizeAvailable: Boolean, val isActiveEvent: Boolean, val reassignActiveTraining: Boolean) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SeeWorkoutActivityArgs {
			// The class loader is set before any value is read.
			bundle.classLoader = SeeWorkoutActivityArgs::class.java.classLoader
			// A missing key throws, and so does a key that is present but holds null.
			val workoutID: String = when {
				bundle.containsKey("workoutId") -> {
					bundle.getString("workoutId") ?: throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
				}

				else                            -> {
					throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
				}
			}

			return SeeWorkoutActivityArgs(workoutID, when {
				// getInt is reached only when the key exists, so getInt's 0 default for a missing
				// key never applies.
				bundle.containsKey("destination") -> bundle.getInt("destination")
				else                              -> throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
			}, when {
				// Missing flags default to true for finalizeAvailable and isActiveEvent, and to
				// false for reassignActiveTraining.
				bundle.containsKey("finalizeAvailable") -> bundle.getBoolean("finalizeAvailable")
				else                                    -> true
			}, when {
				bundle.containsKey("isActiveEvent") -> bundle.getBoolean("isActiveEvent")
				else                                -> true
			}, when {
				bundle.containsKey("reassignActiveTraining") -> bundle.getBoolean("reassignActiveTraining")
				else                                         -> false
			})
		}
	}
}
