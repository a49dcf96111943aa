/*
 * Builds the navigation action that carries an AccessToWorkout to the booking workout destination,
 * putting it into the argument Bundle under the key accessToWorkout.
 */
package app.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout
import java.io.Serializable

data class ActionToNavToBookingWorkout(
	val accessToWorkout: AccessToWorkout
) : NavDirections {
	override val actionId: Int = R.id.action_to_nav_to_booking_workout

	override val arguments: Bundle
		@Suppress("CAST_NEVER_SUCCEEDS")
		get() {
			// A new Bundle is built each time arguments is read.
			val result = Bundle()
			// Parcelable is checked before Serializable, so a type that implements both is stored
			// as Parcelable. A type that implements neither makes every read of arguments throw.
			if (Parcelable::class.java.isAssignableFrom(AccessToWorkout::class.java)) {
				result.putParcelable("accessToWorkout", this.accessToWorkout as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(AccessToWorkout::class.java)) {
				result.putSerializable("accessToWorkout", this.accessToWorkout as Serializable)
			} else {
				throw UnsupportedOperationException(AccessToWorkout::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}
}
