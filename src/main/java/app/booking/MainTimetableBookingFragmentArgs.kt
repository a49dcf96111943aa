/*
 * Reads the optional TimetableBookingAction argument for the timetable booking screen back out of
 * a navigation Bundle.
 */
package app.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction
import java.io.Serializable

data class MainTimetableBookingFragmentArgs(
	val timetableBookingAction: TimetableBookingAction? = null
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): MainTimetableBookingFragmentArgs {
			var timetableBookingAction : TimetableBookingAction? = null
			// The class loader is set before reading so a Parcelable value can be unmarshalled
			// with this app's classes.
			bundle.setClassLoader(MainTimetableBookingFragmentArgs::class.java.classLoader)
			// If the key is absent, the argument stays null instead of failing.
			if (bundle.containsKey("timetableBookingAction")) {
				if (Parcelable::class.java.isAssignableFrom(TimetableBookingAction::class.java) ||
						Serializable::class.java.isAssignableFrom(TimetableBookingAction::class.java)) {
					// get returns either a Parcelable or a Serializable value, so one cast covers
					// both. A key stored with a null value also gives null.
					timetableBookingAction = bundle.get("timetableBookingAction") as TimetableBookingAction?
				} else {
					throw UnsupportedOperationException(TimetableBookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			}
			return MainTimetableBookingFragmentArgs(timetableBookingAction)
		}
	}
}
