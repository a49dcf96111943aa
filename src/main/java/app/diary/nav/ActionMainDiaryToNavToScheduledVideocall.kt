/*
 * Holds the navigation directions for R.id.action_main_diary_to_nav_to_scheduled_videocall with
 * one required argument, bookingAction. Each read of arguments builds a new Bundle and stores
 * bookingAction under that key.
 */
package app.diary.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionMainDiaryToNavToScheduledVideocall(
    val bookingAction: BookingAction
) : NavDirections {

    override val actionId: Int get() = R.id.action_main_diary_to_nav_to_scheduled_videocall

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs against the declared class, not the runtime object. Parcelable is tested
        // first, so a type implementing both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
            result.putParcelable("bookingAction", bookingAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
            result.putSerializable("bookingAction", bookingAction as Serializable)
        } else {
            // Reached only when BookingAction implements neither interface, and it is thrown on
            // every read of arguments, not at construction.
            throw UnsupportedOperationException(BookingAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
