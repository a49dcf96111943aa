package com.zalnerix.common.entities.api.health

/**
 * Body of the classic scale's upload: the access token and center id travel with the weighing.
 */
data class SendWeightMeasurementsData(
    val token: String?,
    val centerId: Int,
    val data: WeightMeasurementData
)
