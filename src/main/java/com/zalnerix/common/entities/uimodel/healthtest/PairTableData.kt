/*
 * A titled table whose rows are pairs of strings.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class PairTableData(
    var header: String,
    var values: ArrayList<Pair<String, String>>
)
