/*
 * Holds a date and time as separate integer day, hour, minute, month and year fields.
 */
package com.zalnerix.common.entities.api

data class DateData (
    val day : Int,
    val hour : Int,
    val min : Int,
    val month : Int,
    val year : Int
)
