/*
 * Reads the single required bookingAction argument for the scheduled video call screen from a
 * Bundle, and fails fast when it cannot be used.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import java.io.Serializable

data class ScheduledVideoCallActivityArgs(
    val bookingAction: BookingAction
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledVideoCallActivityArgs {
            bundle.setClassLoader(ScheduledVideoCallActivityArgs::class.java.classLoader)
            // There are two separate failures. require throws IllegalArgumentException when the
            // key is absent, and the null check below throws it again when the key is present but
            // holds null.
            require(bundle.containsKey("bookingAction")) { "Required argument \"bookingAction\" is missing and does not have an android:defaultValue" }
            val bookingAction: BookingAction?
            if (!Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
                if (Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                    bookingAction = bundle.get("bookingAction") as BookingAction?
                } else {
                    throw UnsupportedOperationException(BookingAction::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
            } else {
                bookingAction = bundle.get("bookingAction") as BookingAction?
            }
            if (bookingAction == null) {
                throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
            }
            return ScheduledVideoCallActivityArgs(bookingAction)
        }
    }
}
