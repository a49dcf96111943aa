/*
 * Reads the required BookingAction argument of the booking detail screen back out of the Bundle.
 * Both Directions classes write it under the key "bookingAction".
 */
package induction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import java.io.Serializable

class InductionBookingDetailFragmentArgs(val bookingAction: BookingAction) : NavArgs {

    override fun equals(other: Any?) = this === other || other is InductionBookingDetailFragmentArgs && bookingAction == other.bookingAction

    override fun hashCode(): Int {
        return bookingAction.hashCode()
    }

    override fun toString(): String = "InductionBookingDetailFragmentArgs(bookingAction=$bookingAction)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InductionBookingDetailFragmentArgs {
            bundle.classLoader = InductionBookingDetailFragmentArgs::class.java.classLoader
            // The checks run in order: missing key, then an unsupported BookingAction type, then a
            // null value. Each one throws its own exception.
            if (!bundle.containsKey("bookingAction"))
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(BookingAction::class.java)
                && !Serializable::class.java.isAssignableFrom(BookingAction::class.java)
            )
                throw UnsupportedOperationException(BookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // bundle.get returns the stored object whether it was saved as Parcelable or
            // Serializable. A key mapped to null passes the containsKey check but throws
            // IllegalArgumentException here. A value of another class throws ClassCastException at
            // the cast.
            val bookingAction = bundle.get("bookingAction") as BookingAction?
                ?: throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
            return InductionBookingDetailFragmentArgs(bookingAction)
        }
    }
}
