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
        fun build() = DataReadRequest(types.toList(), start, end)
    }
}

class SessionReadRequest(val startMillis: Long, val endMillis: Long) {
    class Builder {
        private var start = 0L
        private var end = 0L
        fun setTimeInterval(start: Long, end: Long, unit: TimeUnit) = apply {
            this.start = unit.toMillis(start); this.end = unit.toMillis(end)
        }
        fun build() = SessionReadRequest(start, end)
    }
}
