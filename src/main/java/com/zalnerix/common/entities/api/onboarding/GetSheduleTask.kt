/*
 * Immutable record joining a Task, its Staff, date-time text and room list.
 */
package com.zalnerix.common.entities.api.onboarding

data class GetSheduleTask(
    val idStaffAssignTask: Int,
    val task: Task,
    val role: RoleServices? = null,
    val staff: Staff,
    val dateTime: String,
    val amountCredits: Int? = null,
    val rooms: List<Room>
)
