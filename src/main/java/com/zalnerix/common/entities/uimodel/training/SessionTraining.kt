/*
 * Plain data holder for a training session, with no Parcelable support.
 */
package com.zalnerix.common.entities.uimodel.training

data class SessionTraining(
    var id: String,
    var title: String,
    var durationMin: Int,
    var objective: String,
    var validate: Boolean,
    var idWorkout: String
)
