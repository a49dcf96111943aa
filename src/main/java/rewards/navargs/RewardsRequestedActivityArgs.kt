/*
 * Rebuilds the required RedeemViewData argument from a navigation Bundle. A missing key or a null
 * value throws IllegalArgumentException, and a RedeemViewData that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package rewards.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import java.io.Serializable

data class RewardsRequestedActivityArgs(
    val rewardRequestedNavKey: RedeemViewData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsRequestedActivityArgs {
            bundle.classLoader = RewardsRequestedActivityArgs::class.java.classLoader
            if (bundle.containsKey("rewardRequestedNavKey")) {
                // The check inspects the declared class, not the stored value, so it gives the
                // same answer on every call.
                val navigationKey = if (Parcelable::class.java.isAssignableFrom(RedeemViewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RedeemViewData::class.java)
                ) {
                    // If the key holds a value of another type, the cast throws
                    // ClassCastException.
                    bundle.get("rewardRequestedNavKey") as RedeemViewData?
                } else {
                    throw UnsupportedOperationException(
                        RedeemViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (navigationKey == null) {
                    throw IllegalArgumentException(
                        "Argument \"rewardRequestedNavKey\" is marked as non-null but was passed a null value.",
                    )
                }
                return RewardsRequestedActivityArgs(navigationKey)
            } else {
                throw IllegalArgumentException("Required argument \"rewardRequestedNavKey\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
