/*
 * Immutable booking payload; idScheduleService defaults to null, so callers may leave it out.
 */
package com.zalnerix.common.entities.api.services

data class BookServiceRequest(
    val action: Int,
    val idStaff: String,
    val dateTime: String,
    val idScheduleService: String? = null,
    val forceBuyWithCredits: Boolean
)
