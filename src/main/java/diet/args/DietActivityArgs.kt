/*
 * Reads the optional dietDay navigation argument from a Bundle into a typed args object.
 * fromBundle sets the bundle's class loader first so that a stored parcelled value can be rebuilt
 * with this app's classes. A missing key, or a key stored with null, gives null.
 */
package diet.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.diet.DietViewData
import java.io.Serializable

public data class DietActivityArgs(
    public val dietDay: DietViewData? = null,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DietActivityArgs {
            bundle.classLoader = DietActivityArgs::class.java.classLoader
            val __dietDay : DietViewData?
            if (bundle.containsKey("dietDay")) {
                // The check looks at the declared class, not the stored value, and it throws only
                // if DietViewData is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java) ||
                        Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                    __dietDay = bundle.get("dietDay") as DietViewData?
                }
                else {
                    throw UnsupportedOperationException(DietViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                __dietDay = null
            }
            return DietActivityArgs(__dietDay)
        }
    }
}
