/*
 * Mutable holder for a titled training's objective, optional image URL and sessions.
 */
package com.zalnerix.common.entities.uimodel.training

import java.util.ArrayList

data class TrainingAssigned(
    var title: String,
    var objective: String,
    var urlImage: String? = null,
    var listSessionTraining: ArrayList<SessionTraining>
)
