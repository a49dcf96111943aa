/*
 * Pairs a detail row's kind with its display text, an optional unit symbol and an optional
 * description resource id.
 */
package com.zalnerix.common.entities.uimodel.health.weight

data class WeightDataDetails(
    var type: WeightDataDetailsType,
    var value: String,
    var symbol: String? = null,
    var description : Int? = null
)
