/*
 * Reads the optional specificNavigation string from a navigation Bundle. A missing key yields
 * null, the same as the constructor default.
 */
package rewards.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsActivityArgs(
    val specificNavigation: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsActivityArgs {
            // Unparcelling in this bundle uses the class loader of this class.
            bundle.classLoader = RewardsActivityArgs::class.java.classLoader
            val specificNavigation: String? = if (bundle.containsKey("specificNavigation")) {
                bundle.getString("specificNavigation")
            } else {
                null
            }

            return RewardsActivityArgs(specificNavigation = specificNavigation)
        }
    }
}
