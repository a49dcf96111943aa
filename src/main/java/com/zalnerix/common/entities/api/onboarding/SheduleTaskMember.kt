/*
 * Links a staff member and a task to a member-group task, with the date-time kept as an unparsed
 * string.
 */
package com.zalnerix.common.entities.api.onboarding

data class SheduleTaskMember(
    val dateTime: String,
    val idMemberGroupTask: Int,
    val idStaff: Int,
    val idTask: Int
)
