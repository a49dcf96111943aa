/*
 * Carries one diary activity entry as an immutable value whose equality compares all fields.
 */
package com.zalnerix.common.entities.api.home

/**
 * Only action, date, id, idAction, duration and name must be passed; every other field defaults to
 * null.
 */
data class DiaryActivityDataItem(
    val idV2: String? = null,
    val idActionV2: String? = null,
    val action: Int,
    val date: String,
    val id: Int,
    val idAction: Int,
    val duration: Int,
    val name: String,
    val staff: String? = null,
    val idStaff: String? = null,
    val room: String? = null,
    val urlImage: String? = null,
    val url: String? = null,
    val description: String? = null,
    val orderBookingWaitText: String? = null
)
