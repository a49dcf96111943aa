/*
 * Reads the Cooper test screen's title from a navigation Bundle.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The Cooper test screen's argument: its title, which HealthTestActivity passes. */
data class CooperTestFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CooperTestFragmentArgs {
            bundle.classLoader = CooperTestFragmentArgs::class.java.classLoader
            // A title that is absent or null throws IllegalArgumentException, and no default is
            // used.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return CooperTestFragmentArgs(title)
        }
    }
}
