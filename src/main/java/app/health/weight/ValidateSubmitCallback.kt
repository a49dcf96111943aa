/*
 * Adapts ResultScreenFragment.VoidCallback so that invoking it runs validateAndSubmit on the given
 * ManualRegisterWeightFragment.
 */
package app.health.weight

import app.dialogs.ResultScreenFragment
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment

class ValidateSubmitCallback(val fragment: ManualRegisterWeightFragment) : ResultScreenFragment.VoidCallback {

    override fun invoke() {
        fragment.validateAndSubmit()
    }
}
