/*
 * Adapts a result-screen callback so that invoking it asks the GenerateDietFragment to request
 * diet generation.
 */
package diet.ui

import app.dialogs.ResultScreenFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment

class GenerateDietListener(
    private val fragment: GenerateDietFragment
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.requestDietGeneration()
    }

}
