/*
 * Applies a centre chosen in the picker to RegisterFragment: it records the selection, shows the
 * centre's name, drops the field's focus and re-evaluates submit.
 */
package app.register.navigation

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import signup2.CenterSelectionListener

class CenterPickedListener(private val fragment: RegisterFragment) :
    CenterSelectionListener {
    override fun onCenterSelected(center: CentersToRegisterItem) {
        fragment.selectedCenter = center
        fragment.binding.spinnerField.setText(center.name)
        fragment.binding.spinnerField.clearFocus()
        // This runs last, because the button's enabled state depends on selectedCenter, which was
        // set just above.
        fragment.updateSubmitButton()
    }
}
