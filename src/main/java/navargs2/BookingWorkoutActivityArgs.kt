/*
 * Reads the required accessToWorkout argument from a navigation Bundle and rejects a missing key
 * or a null value. It fails when AccessToWorkout is neither Parcelable nor Serializable.
 */
package navargs2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout
import java.io.Serializable

data class BookingWorkoutActivityArgs(val accessToWorkout: AccessToWorkout) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): BookingWorkoutActivityArgs {
			// Setting the class loader lets the bundle unmarshal AccessToWorkout.
			bundle.classLoader = BookingWorkoutActivityArgs::class.java.classLoader
			if (!bundle.containsKey("accessToWorkout")) throw IllegalArgumentException("Required argument \"accessToWorkout\" is missing and does not have an android:defaultValue")
			// The type check runs before the cast. Otherwise UnsupportedOperationException is
			// thrown.
			if (Parcelable::class.java.isAssignableFrom(AccessToWorkout::class.java) || Serializable::class.java.isAssignableFrom(AccessToWorkout::class.java)) {
				// A key that is present but holds null is rejected.
				val accessToWorkout = bundle["accessToWorkout"] as AccessToWorkout? ?: throw IllegalArgumentException("Argument \"accessToWorkout\" is marked as non-null but was passed a null value.")
				return BookingWorkoutActivityArgs(accessToWorkout)
			}

			throw UnsupportedOperationException(AccessToWorkout::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
	}
}
