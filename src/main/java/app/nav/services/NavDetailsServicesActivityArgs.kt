/*
 * Rebuilds this screen's navigation argument, a single required BookingAction, from a Bundle.
 * fromBundle is the only way in, and it either returns a fully filled instance or throws, so
 * callers never hold a missing or null bookingAction.
 */
package app.nav.services

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import java.io.Serializable

data class NavDetailsServicesActivityArgs(
    val bookingAction: BookingAction
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavDetailsServicesActivityArgs {
            // Points the bundle at this class's class loader so the stored Parcelable or
            // Serializable value can be read back into app classes.
            bundle.classLoader = NavDetailsServicesActivityArgs::class.java.classLoader
            val __bookingAction : BookingAction?
            when {
                bundle.containsKey("bookingAction") -> {
                    // Checks the declared type before reading. A type that is neither Parcelable
                    // nor Serializable could not have been put in a Bundle this way, so it throws
                    // UnsupportedOperationException rather than failing later on a cast.
                    if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java) ||
                            Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                        __bookingAction = bundle.get("bookingAction") as BookingAction?
                    } else {
                        throw UnsupportedOperationException(BookingAction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A key that is present but mapped to null is still rejected, because the
                    // property is non-null.
                    if (__bookingAction == null) {
                        throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }
            return NavDetailsServicesActivityArgs(__bookingAction)
        }
    }
}
