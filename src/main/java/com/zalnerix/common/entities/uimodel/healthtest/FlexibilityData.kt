/*
 * Groups dated flexibility readings with their unit and a two-column table.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class FlexibilityData(
    var values: ArrayList<FlexibilityValue>,
    var unit: String,
    var table: PairTableData
)
