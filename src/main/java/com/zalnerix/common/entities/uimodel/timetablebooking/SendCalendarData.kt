/*
 * Describes a calendar event: a title, a date, start and end times as separate integers, a center
 * and a description.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

data class SendCalendarData(
    var title: String,
    var year: Int,
    var month: Int,
    var day: Int,
    var hourInit: Int,
    var minuteInit: Int,
    var hourEnd: Int,
    var minuteEnd: Int,
    var center: String,
    var description: String
)
