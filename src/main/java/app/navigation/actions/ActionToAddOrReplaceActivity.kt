/*
 * Describes one navigation action: the destination id plus a Bundle, built fresh on each read of
 * arguments, holding the int under "action" and the basic data under "basicData". The data is
 * stored as Parcelable if its class implements it, else as Serializable, and otherwise reading
 * arguments throws UnsupportedOperationException.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddOrReplaceActivity(
  val action: Int,
  val basicData: AddOrReplaceBasicData
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_or_replace_activity

    override val arguments: Bundle
        @Suppress("CHECKRESULT")
        get() {
            val result = Bundle()
            result.putInt("action", this.action)
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putParcelable("basicData", this.basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putSerializable("basicData", this.basicData as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
