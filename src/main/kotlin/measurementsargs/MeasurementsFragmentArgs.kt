/*
 * Reads the title of the measurements screen from a navigation Bundle.
 */
package measurementsargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The body measurements screen's argument: its title, which HealthTestActivity passes. */
data class MeasurementsFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasurementsFragmentArgs {
            // The bundle's class loader is set to this class's loader before the read.
            bundle.classLoader = MeasurementsFragmentArgs::class.java.classLoader
            // A title that is missing or null throws instead of taking a default.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return MeasurementsFragmentArgs(title)
        }
    }
}
