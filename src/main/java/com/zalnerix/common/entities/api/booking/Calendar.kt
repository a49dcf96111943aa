/*
 * Groups a mutable list of Schedule entries under one dateProgram string.
 */
package com.zalnerix.common.entities.api.booking

data class Calendar(
    val dateProgram: String,
    val schedules: ArrayList<Schedule>
)
