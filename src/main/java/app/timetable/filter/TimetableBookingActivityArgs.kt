/*
 * Rebuilds the booking screen's arguments from a Bundle. It reads an optional
 * TimetableBookingAction under the key "timetableBookingAction" and wraps it in
 * TimetableBookingActivityArgs.
 */
package app.timetable.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.timetablebooking.TimetableBookingAction
import java.io.Serializable

data class TimetableBookingActivityArgs(
    val timetableBookingAction: TimetableBookingAction? = null,
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): TimetableBookingActivityArgs {
            // The class loader is set before any read so that a Parcelable or Serializable value
            // can be unmarshalled with this app's classes.
            bundle.setClassLoader(TimetableBookingActivityArgs::class.java.classLoader)
            val __timetableBookingAction : TimetableBookingAction?
            if (bundle.containsKey("timetableBookingAction")) {
              // This check looks at the class, not the stored value, so it gives the same result
              // on every call. The cast below is what fails, with a ClassCastException, if the key
              // holds another type.
              if (Parcelable::class.java.isAssignableFrom(TimetableBookingAction::class.java) ||
                  Serializable::class.java.isAssignableFrom(TimetableBookingAction::class.java)) {
                // If the key is present but holds null, the result is still null.
                __timetableBookingAction = bundle.get("timetableBookingAction") as TimetableBookingAction?
              } else {
                throw UnsupportedOperationException(TimetableBookingAction::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
            } else {
              // An absent key matches the constructor default of null.
              __timetableBookingAction = null
            }
            return TimetableBookingActivityArgs(__timetableBookingAction)
        }
    }
}
