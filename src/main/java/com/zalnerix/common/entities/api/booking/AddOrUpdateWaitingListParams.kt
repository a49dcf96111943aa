/*
 * Carries two required integers, idSchedule and bookingWaitType, with no defaults.
 */
package com.zalnerix.common.entities.api.booking

data class AddOrUpdateWaitingListParams(
    val idSchedule: Int,
    val bookingWaitType: Int
)
