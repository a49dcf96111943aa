/*
 * Immutable value holding an integer action and a non-null idScheduleService.
 */
package com.zalnerix.common.entities.api.services

data class CancelBookedRequest(
    val action: Int,
    val idScheduleService: String
)
