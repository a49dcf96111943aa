/*
 * Rebuilds the nutrition analysis screen's arguments from a navigation Bundle and refuses to build
 * them without a title.
 */
package app.ralviza

import android.os.Bundle
import androidx.navigation.NavArgs

/** The nutrition analysis screen's argument: its title, which HealthTestActivity passes. */
data class RalviZaArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RalviZaArgs {
            bundle.classLoader = RalviZaArgs::class.java.classLoader
            // getString gives null both for an absent key and for a stored null, and either case
            // throws here.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return RalviZaArgs(title)
        }
    }
}
