/*
 * Mutable holder of fitness figures for a profile; every field starts null.
 */
package com.zalnerix.common.entities.uimodel.profile

data class AppFitData(
    var activeTime: Int? = null,
    var caloriesConsumed: Int? = null,
    var distanceTraveled: String? = null,
    var heartRate: String? = null,
    var steps: Int? = null,
    var timeSleep: Int? = null,
    var sessions: Int? = null
) {
    /**
     * True only when all six checked fields are null; sessions is not among them, so a value there
     * alone leaves this true.
     */
    fun isEmpty(): Boolean{
        return activeTime == null
                && caloriesConsumed == null
                && distanceTraveled == null
                && heartRate == null
                && steps == null
                && timeSleep == null
    }
}
