/*
 * Wraps the schedule list that mapToUIData turns into slots and staff.
 */
package com.zalnerix.common.entities.api.services

data class ServiceScheduleListDto(
    val schedules: List<Schedule>
)
