/*
 * Rebuilds the tracing screen's navigation argument from its Bundle, in the same way as
 * StrengthTestFragmentArgs.
 */
package app.browser

import android.os.Bundle
import androidx.navigation.NavArgs

/** The follow-up (tracing) screen's argument: its title, which HealthTestActivity passes. */
data class TracingFragmentArgs(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TracingFragmentArgs {
            bundle.classLoader = TracingFragmentArgs::class.java.classLoader
            // getString gives null when the key is absent, and that becomes an
            // IllegalArgumentException here.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing or null.")
            return TracingFragmentArgs(title)
        }
    }
}
