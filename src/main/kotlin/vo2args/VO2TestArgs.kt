/*
 * Reads the VO2max test screen's title from its navigation Bundle and fails if it is absent.
 */
package vo2args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The VO2max test screen's argument: its title, which HealthTestActivity passes. */
data class VO2TestArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VO2TestArgs {
            // Sets the app's class loader before any read, so the Bundle unparcels with the app's
            // classes.
            bundle.classLoader = VO2TestArgs::class.java.classLoader
            // A missing or null title throws IllegalArgumentException, so the screen never opens
            // untitled.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return VO2TestArgs(title)
        }
    }
}
