/*
 * Holds a code plus optional url, error message and workout access.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

data class ValidateAccessInfo(
    var code: Int,
    var url: String? = null,
    var errorMessage: String? = null,
    val accessToWorkout: AccessToWorkout? = null
)
