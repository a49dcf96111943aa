/*
 * Extracts the single required workoutId navigation argument from a Bundle, throwing
 * IllegalArgumentException when the key is missing or holds null.
 */
package navargs2

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkoutDetailsInCalendarActivityArgs(val workoutId: String) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): WorkoutDetailsInCalendarActivityArgs {
			bundle.classLoader = WorkoutDetailsInCalendarActivityArgs::class.java.classLoader
			// getString returns null both for a stored null and for a non-string value, and either
			// case throws here.
			val workoutId: String = when {
				bundle.containsKey("workoutId") -> {
					bundle.getString("workoutId") ?: throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
				}

				else                            -> {
					throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
				}
			}

			return WorkoutDetailsInCalendarActivityArgs(workoutId)
		}
	}
}
