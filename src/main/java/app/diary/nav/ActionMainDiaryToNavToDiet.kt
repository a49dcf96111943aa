/*
 * Describes the navigation from the main diary to the diet screen. actionId names the action
 * resource, and each read of arguments builds a new Bundle holding the optional dietDay under the
 * key "dietDay".
 */
package app.diary.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.diet.DietViewData
import java.io.Serializable

data class ActionMainDiaryToNavToDiet(
    val dietDay: DietViewData? = null,
) : NavDirections {
  override val actionId: Int = R.id.action_main_diary_to_nav_to_diet

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type check runs each time arguments is read, and Parcelable is tried before
      // Serializable. If DietViewData is neither, the Bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java)) {
        result.putParcelable("dietDay", this.dietDay as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
        result.putSerializable("dietDay", this.dietDay as Serializable?)
      }
      return result
    }
}
