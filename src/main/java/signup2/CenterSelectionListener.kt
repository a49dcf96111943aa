/*
 * Callback through which a picker hands back the center the user confirmed.
 */
package signup2

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

interface CenterSelectionListener {
    fun onCenterSelected(item: CentersToRegisterItem)
}
