/*
 * Carries a BookingAction for the navigation action R.id.action_to_booking_detail. Its Bundle uses
 * the key "bookingAction", the key InductionBookingDetailFragmentArgs.fromBundle expects.
 */
package induction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import java.io.Serializable

class ActionToBookingDetailDirections(val bookingAction: BookingAction) : NavDirections {
    override val actionId: Int = R.id.action_to_booking_detail
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The type is checked at runtime each time arguments is read. Parcelable is preferred
            // over Serializable, and a type that is neither throws UnsupportedOperationException.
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
     * Two instances with equal bookingAction values compare equal and hash alike, because actionId
     * never varies.
     */
    override fun equals(other: Any?) = this === other || other is ActionToBookingDetailDirections && bookingAction == other.bookingAction

    override fun hashCode(): Int {
        return bookingAction.hashCode()
    }

    override fun toString(): String = "ActionToBookingDetail(bookingAction=$bookingAction)"
}
