/*
 * Packages a HealthTestArguments value into a navigation Bundle for the
 * action_to_nav_to_health_test_activity action. The arguments getter builds a new Bundle each time
 * it is read.
 */
package app.health.weight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class ActionToNavToHealthTestActivity(
    val healthTestArguments: HealthTestArguments
) : NavDirections {
  override val actionId: Int = R.id.action_to_nav_to_health_test_activity

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The checks test the declared class, not the instance, so the branch taken is fixed for the
      // type. When a type implements both interfaces, Parcelable wins.
      if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
        result.putParcelable("healthTestArguments", this.healthTestArguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
        result.putSerializable("healthTestArguments", this.healthTestArguments as Serializable)
      } else {
        throw UnsupportedOperationException(HealthTestArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
