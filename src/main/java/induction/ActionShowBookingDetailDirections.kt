/*
 * Describes the navigation action R.id.action_show_booking_detail together with the BookingAction
 * it carries. Each read of arguments builds a new Bundle that holds the action under the key
 * "bookingAction". InductionBookingDetailFragmentArgs.fromBundle reads that same key back.
 */
package induction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import java.io.Serializable

class ActionShowBookingDetailDirections(val bookingAction: BookingAction) : NavDirections {
    override val actionId: Int = R.id.action_show_booking_detail
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The Parcelable check comes first, so a BookingAction that implements both interfaces
            // is stored as a Parcelable. One that implements neither makes every read of arguments
            // throw.
            val assignableFrom = Parcelable::class.java.isAssignableFrom(BookingAction::class.java)
            if (assignableFrom)
                bundle.putParcelable("bookingAction", bookingAction as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(BookingAction::class.java))
                bundle.putSerializable("bookingAction", bookingAction as Serializable)
            else
                throw UnsupportedOperationException(BookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return bundle
        }

    /**
     * actionId is fixed for the class, so equality and hashCode depend on bookingAction alone.
     */
    override fun equals(other: Any?) = this === other || other is ActionShowBookingDetailDirections && bookingAction == other.bookingAction

    override fun hashCode(): Int {
        return bookingAction.hashCode()
    }

    override fun toString(): String = "ActionShowBookingDetail(bookingAction=$bookingAction)"
}
