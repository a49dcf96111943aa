/*
 * Reads the test battery screen's title from its navigation Bundle and fails if it is absent.
 */
package torrono.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The test battery screen's argument: its title, which HealthTestActivity passes. */
data class TorronoArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorronoArgs {
            // Sets the app's class loader before any read, so the Bundle unparcels with the app's
            // classes.
            bundle.classLoader = TorronoArgs::class.java.classLoader
            // A missing or null title throws, so the screen never opens untitled.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return TorronoArgs(title)
        }
    }
}
