/*
 * Rebuilds the strength test screen's navigation argument from the Bundle it arrives in.
 */
package app.arguments

import android.os.Bundle
import androidx.navigation.NavArgs

/** The strength test screen's argument: its title, which HealthTestActivity passes. */
data class StrengthTestFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StrengthTestFragmentArgs {
            // The class loader is set before reading, and a missing or null "title" throws rather
            // than giving a null title.
            bundle.classLoader = StrengthTestFragmentArgs::class.java.classLoader
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return StrengthTestFragmentArgs(title)
        }
    }
}
