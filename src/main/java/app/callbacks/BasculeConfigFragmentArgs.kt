package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args class for the Bascule Config Fragment.
 */
data class BasculeConfigFragmentArgs(val isSettings: Boolean = false) : NavArgs {

    companion object {

        /**
         * Returns an instance of the class from the Bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasculeConfigFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = BasculeConfigFragmentArgs::class.java.classLoader
            val __isSettings : Boolean
            // A missing "isSettings" key falls back to false, the same as the constructor default.
            if (bundle.containsKey("isSettings")) {
                __isSettings = bundle.getBoolean("isSettings")
            } else {
                __isSettings = false
            }
            return BasculeConfigFragmentArgs(__isSettings)
        }
    }
}
