/*
 * Callback that receives the center picked in the center list.
 */
package app.accountselector2

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

interface CenterSelectListener {
    fun onCenterSelected(center: CentersToRegisterItem?)
}
