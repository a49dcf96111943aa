// STAND-IN for the data classes of com.google.android.gms:play-services-fitness (not served by the registry): only the
// members that app.config.GoogleFitManager and the profile's progress callbacks call.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class Field private constructor(val name: String) {
    companion object {
        @JvmField val FIELD_STEPS = Field("steps")
        @JvmField val FIELD_DISTANCE = Field("distance")
        @JvmField val FIELD_CALORIES = Field("calories")
        @JvmField val FIELD_BPM = Field("bpm")
        @JvmField val FIELD_DURATION = Field("duration")
    }
}

class DataType private constructor(val name: String, val field: Field) {
    companion object {
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", Field.FIELD_STEPS)
        @JvmField val TYPE_DISTANCE_DELTA = DataType("com.google.distance.delta", Field.FIELD_DISTANCE)
        @JvmField val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended", Field.FIELD_CALORIES)
        @JvmField val TYPE_HEART_RATE_BPM = DataType("com.google.heart_rate.bpm", Field.FIELD_BPM)
        @JvmField val TYPE_MOVE_MINUTES = DataType("com.google.active_minutes", Field.FIELD_DURATION)
    }
}

class Value(private val number: Double) {
    /**
     * Converts whatever the number is. Google Fit's asInt and asFloat throw IllegalStateException
     * when the value is stored in the other format.
     */
    fun asInt(): Int = number.toInt()
    fun asFloat(): Float = number.toFloat()
}

/** One recorded value of [dataType] over [startMillis]..[endMillis]. */
class DataPoint(val dataType: DataType, private val startMillis: Long, private val endMillis: Long, private val value: Double) {
    /**
     * A field of another type gives 0 here. Google Fit throws IllegalArgumentException for a field
     * that its data type lacks.
     */
    fun getValue(field: Field): Value = if (field == dataType.field) Value(value) else Value(0.0)
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
}

class DataSet(val dataType: DataType, val dataPoints: List<DataPoint>)

class Bucket(val dataSets: List<DataSet>)

/** A recorded activity (a workout, a night's sleep) of [activity] over its times. */
class Session(val activity: String, private val startMillis: Long, private val endMillis: Long) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
}
