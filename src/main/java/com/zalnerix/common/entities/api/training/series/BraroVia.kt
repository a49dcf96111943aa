/*
 * Holds one mutable series record whose numeric fields default to zero and text fields to empty.
 */
package com.zalnerix.common.entities.api.training.series

/**
 * Callers must supply datePerformed, id and idDetail.
 */
data class BraroVia(
    var datePerformed: String,
    var distance: Int = 0,
    var duration: Int = 0,
    var id: Int,
    var idDetail: Long,
    var load: Double = 0.00,
    var weight: Double = 0.00,
    var numberRepetition: String = "",
    var numberSeries: Int = 0,
    var pulse: Int = 0,
    var rest: Int = 0,
    var rhythm: String = ""
)
