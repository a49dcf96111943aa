/*
 * Holds the directions for R.id.action_to_nav_to_external_activity, passing a required
 * bookingAction. Apart from the action id, the argument handling matches
 * ActionMainDiaryToNavToScheduledVideocall, using the same "bookingAction" key.
 */
package app.diary.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToNavToExternalActivity(
    val bookingAction: BookingAction
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_nav_to_external_activity

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried first, then Serializable. If BookingAction implements neither,
        // reading arguments throws instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
            result.putParcelable("bookingAction", bookingAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
            result.putSerializable("bookingAction", bookingAction as Serializable)
        } else {
            throw UnsupportedOperationException(BookingAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
