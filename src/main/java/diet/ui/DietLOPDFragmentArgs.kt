/*
 * Reads the optional "generateDiet" flag from a navigation Bundle into DietLOPDFragmentArgs,
 * falling back to false when the key is missing.
 */
package diet.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DietLOPDFragmentArgs(val generateDiet: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DietLOPDFragmentArgs {
            var generateDiet = false
            bundle.classLoader = DietLOPDFragmentArgs::class.java.classLoader

            // getBoolean also returns false for a missing key, so an absent key gives false on
            // both paths.
            if (bundle.containsKey("generateDiet")) {
                generateDiet = bundle.getBoolean("generateDiet")
            }

            return DietLOPDFragmentArgs(generateDiet)
        }

    }
}
