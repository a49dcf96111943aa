/*
 * Wraps a list of MeasurementsInfo, each a typed series of readings.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class MeasurementsData(
    var info: ArrayList<MeasurementsInfo>
)
