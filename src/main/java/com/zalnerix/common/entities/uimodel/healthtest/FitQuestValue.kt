/*
 * Holds one dated reading: a float weight and three integer measures.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class FitQuestValue(
    var weight: Float,
    var muscle: Int,
    var grease: Int,
    var water: Int,
    var date: String
)
