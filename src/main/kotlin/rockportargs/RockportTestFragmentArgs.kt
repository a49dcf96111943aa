/*
 * Rebuilds the Rockport test screen's arguments from a navigation Bundle, setting this class's
 * loader first. A missing or null "title" throws IllegalArgumentException, so callers get either a
 * non-null title or an exception.
 */
package rockportargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The Rockport test screen's argument: its title, which HealthTestActivity passes. */
data class RockportTestFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RockportTestFragmentArgs {
            bundle.classLoader = RockportTestFragmentArgs::class.java.classLoader
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return RockportTestFragmentArgs(title)
        }
    }
}
