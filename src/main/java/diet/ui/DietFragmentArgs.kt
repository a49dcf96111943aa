/*
 * Rebuilds the diet screen's navigation argument from a Bundle: fromBundle reads the optional
 * "dietDay" entry and wraps it in DietFragmentArgs, leaving it null when the key is absent.
 */
package diet.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.diet.DietViewData
import java.io.Serializable

data class DietFragmentArgs(val dietDay: DietViewData? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DietFragmentArgs {
            var dietDay: DietViewData? = null
            bundle.classLoader = DietFragmentArgs::class.java.classLoader
            val `__dietDay_exists` = bundle.containsKey("dietDay")
            if (`__dietDay_exists`) {
                // The guard tests the DietViewData class rather than the stored value, so it
                // throws only when that type is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(DietViewData::class.java) && !Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                    throw UnsupportedOperationException(
                        DietViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A key that is present but holds null also yields null here.
                    dietDay = bundle["dietDay"] as DietViewData?
                }
            }

            return DietFragmentArgs(dietDay)
        }

    }
}
