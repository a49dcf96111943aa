/*
 * Extension helpers turn a workout item's start time, duration and sport distance into display
 * strings or a Calendar. When dateTimeStart is null, the date and hour helpers format the current
 * moment and setDate returns a fresh Calendar. Distances can be converted to imperial units,
 * chosen by distance type id.
 */
@file:JvmName("WorkoutItemInProgramKt")

package com.zalnerix.common.entities.uimodel.workout.program

import dates.DateFormatter
import app.config.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The start string is read as UTC using the fixed Z-suffixed pattern, and the Calendar set to the
 * given zone then holds that instant; parse throws if the string does not match.
 */
fun WorkoutItemInProgram.setDate(timeZone: TimeZone): Calendar {
    var operationDate: Calendar? = null

    dateTimeStart?.let { date ->
        operationDate = Calendar.getInstance()
        operationDate?.timeZone = timeZone
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        utcFormat.timeZone = utcTimeZone
        val parse = utcFormat.parse(date)
        operationDate?.time = parse
    }

    return operationDate ?: Calendar.getInstance()
}

fun WorkoutItemInProgram.getDate(timeZone: TimeZone): String {
    return dateTimeStart?.let { dateTime ->
        val dateFormatToday = DateFormatter.parse(DateFormatter.INSTANCE, dateTime, null, 3)
        DateFormatter.formatInTimeZone(dateFormatToday, "dd/MM/yyyy", timeZone)
    } ?: run {
        val dateFormat = DateFormatter.now()
        val format = DateFormatter.toFormattedString(dateFormat, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        DateFormatter.reformat(format, "dd/MM/yyyy")
    }
}

fun WorkoutItemInProgram.getHour(timeZone: TimeZone): String {
    return dateTimeStart?.let { dateTime ->
        val dateFormatToday = DateFormatter.parse(DateFormatter.INSTANCE, dateTime, null, 3)
        DateFormatter.formatInTimeZone(dateFormatToday, "HH:mm", timeZone)
    } ?: run {
        val dateFormat = DateFormatter.now()
        val format = DateFormatter.toFormattedString(dateFormat, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        DateFormatter.reformat(format, "HH:mm")
    }
}

/**
 * Null, zero or negative durations yield an empty string instead of a formatted duration.
 */
fun WorkoutItemInProgram.setDuration(): String = duration?.toInt()?.let { duration ->
    if (duration > 0) DateUtils.formatDuration(duration) else ""
} ?: ""

/**
 * With convertUnits, meter ids are multiplied by 1.09361 and kilometer ids by 0.621371, so 5 km
 * gives about 3.106855 as unrounded Double text; unknown types or a null distance give an empty
 * string.
 */
fun WorkoutItemInProgram.SportInProgram.getDistance(convertUnits: Boolean): String {
    val valueToShow = distance?.toDouble()?.let { distance ->
        if (convertUnits) {
            when (distanceType) {
                SportDistanceType.METERS.idSportDistanceType -> {
                    // meters to yards
                    (distance * 1.09361).toString()
                }

                SportDistanceType.KILOMETERS.idSportDistanceType -> {
                    // kilometers to miles
                    (distance * 0.621371).toString()
                }

                else -> ""
            }
        } else {
            // Without conversion the value keeps its original unit, e.g. 400 becomes "400.0".
            return@let distance.toString()
        }
    } ?: ""
    return valueToShow
}
