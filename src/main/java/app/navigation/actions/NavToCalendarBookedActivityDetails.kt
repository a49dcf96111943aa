/*
 * Describes the navigation action to the calendar booked activity details screen. Its arguments
 * Bundle holds the BookedActivity under "data", the key BookedActivityDetailsFragmentArgs reads
 * back; it is stored as Parcelable if possible, else as Serializable, else reading arguments
 * throws.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.BookedActivity
import java.io.Serializable

data class NavToCalendarBookedActivityDetails(
  val data: BookedActivity
) : NavDirections {
    override val actionId: Int = R.id.nav_to_calendar_booked_activity_details

    override val arguments: Bundle
        @Suppress("CHECKRESULT")
        get() {
            val result = Bundle()
            // Parcelable wins when the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(BookedActivity::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BookedActivity::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(BookedActivity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
