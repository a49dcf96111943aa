/*
 * Rebuilds the screen's navigation arguments from a Bundle and requires a non-null title.
 */
package flexibilityargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The flexibility test screen's argument: its title, which HealthTestActivity passes. */
data class FlexibilityTestFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlexibilityTestFragmentArgs {
            bundle.classLoader = FlexibilityTestFragmentArgs::class.java.classLoader
            // A missing or null title throws IllegalArgumentException rather than producing empty
            // arguments.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return FlexibilityTestFragmentArgs(title)
        }
    }
}
