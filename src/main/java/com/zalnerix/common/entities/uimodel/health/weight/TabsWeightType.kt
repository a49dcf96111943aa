/*
 * Lists the two tabs of a weight screen, each pairing a numeric id with a string resource.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import com.proyecto.sportclub.custom.R

enum class TabsWeightType(val id: Int, val resourceString : Int) {
    DATA(0, R.string.txt_data_obtained),
    STATUS(1, R.string.txt_physical_state)
}
