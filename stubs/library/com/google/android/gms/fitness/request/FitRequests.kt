// STAND-IN for the read requests of com.google.android.gms:play-services-fitness (not served by the registry).
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest(val dataTypes: List<DataType>, val startMillis: Long, val endMillis: Long) {
    class Builder {
        private val types = mutableListOf<DataType>()
        private var start = 0L
        private var end = 0L
        fun read(type: DataType) = apply { types.add(type) }
        fun setTimeRange(start: Long, end: Long, unit: TimeUnit) = apply {
            this.start = unit.toMillis(start); this.end = unit.toMillis(end)
        }
        /**
         * Builds even with no type or no time range set. Google Fit's build() throws
         * IllegalStateException in both cases.
         */
        fun build() = DataReadRequest(types.toList(), start, end)
    }
}

/** The sessions of a time interval, with the points of [dataTypes] recorded in each. */
class SessionReadRequest(val startMillis: Long, val endMillis: Long, val dataTypes: List<DataType> = emptyList()) {
    class Builder {
        private var start = 0L
        private var end = 0L
        private val types = mutableListOf<DataType>()
        fun setTimeInterval(start: Long, end: Long, unit: TimeUnit) = apply {
            this.start = unit.toMillis(start); this.end = unit.toMillis(end)
        }
        fun read(type: DataType) = apply { types.add(type) }
        fun build() = SessionReadRequest(start, end, types.toList())
    }
}
