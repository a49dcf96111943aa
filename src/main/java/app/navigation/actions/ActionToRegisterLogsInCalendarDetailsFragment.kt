/*
 * Describes the navigation action to the calendar details screen that registers logs. Its
 * arguments Bundle carries the RegisterInCalendarDetailsData under "data", stored as Parcelable
 * when the class implements it, else as Serializable, else reading arguments throws.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class ActionToRegisterLogsInCalendarDetailsFragment(
  val data: RegisterInCalendarDetailsData
) : NavDirections {
    override val actionId: Int = R.id.action_to_register_logs_in_calendar_details_fragment

    /**
     * The getter builds a new Bundle on every read, so a change to one returned Bundle does not
     * carry into the next.
     */
    override val arguments: Bundle
        @Suppress("CHECKRESULT")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
