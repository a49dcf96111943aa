/*
 * Rebuilds the PAR-Q screen's arguments from a navigation Bundle. A missing or null "title" throws
 * IllegalArgumentException instead of yielding an empty title.
 */
package parqargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The PAR-Q screen's argument: its title, which HealthTestActivity passes. */
data class ParQFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParQFragmentArgs {
            bundle.classLoader = ParQFragmentArgs::class.java.classLoader
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return ParQFragmentArgs(title)
        }
    }
}
