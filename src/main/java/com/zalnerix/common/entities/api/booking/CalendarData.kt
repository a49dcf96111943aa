/*
 * Pairs a list of Calendar entries with one Permission value.
 */
package com.zalnerix.common.entities.api.booking

data class CalendarData(
    val calendar: List<Calendar>,
    val permission: Permission
)
