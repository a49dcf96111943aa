/*
 * Immutable data class describing one schedulable time slot: its service, staff member, date and
 * time, credit cost, room and whether it is booked.
 */
package com.zalnerix.common.entities.uimodel.services

data class SlotInTime(
    val action: Int,
    val idScheduleService: String,
    val idStaff: String,
    val staffName: String,
    val staffPhoto: String?,
    val date: String,
    val timeSlot: String,
    val credits: Int,
    val room: String,
    val isBooked: Boolean
)
