/*
 * Carries one non-null WeightDataPro for the action_weight_details_pro navigation action. It is
 * stored in a fresh Bundle under the key weightData each time arguments is read.
 */
package app.health.weight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import java.io.Serializable

data class ActionWeightDetailsPro(
    val weightData: WeightDataPro
) : NavDirections {
  override val actionId: Int = R.id.action_weight_details_pro

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // If WeightDataPro is neither Parcelable nor Serializable, reading arguments throws
      // UnsupportedOperationException instead of returning a Bundle without the entry.
      if (Parcelable::class.java.isAssignableFrom(WeightDataPro::class.java)) {
        result.putParcelable("weightData", this.weightData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WeightDataPro::class.java)) {
        result.putSerializable("weightData", this.weightData as Serializable)
      } else {
        throw UnsupportedOperationException(WeightDataPro::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
