/*
 * Holds optional metabolic age text and the list of score items.
 */
package com.zalnerix.common.entities.uimodel.score

data class ScoreData(
    var metabolicAge: String? = null,
    var scoreItems: ArrayList<ScoreItems>
)
