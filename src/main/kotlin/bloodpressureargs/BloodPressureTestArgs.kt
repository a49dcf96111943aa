/*
 * Rebuilds the screen's argument from the navigation Bundle, failing early when it is absent.
 */
package bloodpressureargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The blood pressure test screen's argument: its title, which HealthTestActivity passes. */
data class BloodPressureTestArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BloodPressureTestArgs {
            bundle.classLoader = BloodPressureTestArgs::class.java.classLoader
            // A missing or null "title" throws, so fromBundle never returns args without a title.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return BloodPressureTestArgs(title)
        }
    }
}
