/*
 * Reads the openBeforeRewards flag from a navigation Bundle. When the key is absent it falls back
 * to false, matching the constructor default.
 */
package rewards.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsTutorialActivityArgs(
    val openBeforeRewards: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsTutorialActivityArgs {
            bundle.classLoader = RewardsTutorialActivityArgs::class.java.classLoader
            // The key check makes the absent case explicit rather than relying on getBoolean's own
            // false default.
            val openBeforeRewards = if (bundle.containsKey("openBeforeRewards")) {
                bundle.getBoolean("openBeforeRewards")
            } else {
                false
            }

            return RewardsTutorialActivityArgs(openBeforeRewards = openBeforeRewards)
        }
    }
}
