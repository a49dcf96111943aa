/*
 * Reads the required BookingAction argument of the scheduled video call screen from a Bundle into
 * a typed data class. fromBundle throws instead of returning a default in three cases: the key is
 * absent, BookingAction is neither Parcelable nor Serializable, or the stored value is null.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import java.io.Serializable

data class ScheduledVideoCallFragmentArgs(
    val bookingAction: BookingAction,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledVideoCallFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable
            // BookingAction can be rebuilt with this app's classes.
            bundle.classLoader = ScheduledVideoCallFragmentArgs::class.java.classLoader
            val __args_bookingAction = if (bundle.containsKey("bookingAction")) {
                // The check is on the class, not on the stored value, so it gives the same result
                // for every bundle.
                if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java) || Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                    bundle.get("bookingAction") as BookingAction?
                } else {
                    throw UnsupportedOperationException(
                        BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null gets this far and fails here.
            return ScheduledVideoCallFragmentArgs(
                bookingAction = __args_bookingAction
                    ?: throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
