/*
 * Wraps one RegisterInCalendarDetailsData value as a navigation action whose actionId names the
 * target destination. Each read of arguments builds a new Bundle holding that value under the key
 * "data".
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class ActionToRegisterLogsInCalendarDetailsFragment2(
  val `data`: RegisterInCalendarDetailsData
) : NavDirections {
  override val actionId: Int = R.id.action_to_register_logs_in_calendar_details_fragment
  override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The check looks at the declared class, not the runtime object, so every instance takes the
      // same branch, with Parcelable tried before Serializable.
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

  override fun toString(): String = "ActionToRegisterLogsInCalendarDetailsFragment(data=$data)"
}
