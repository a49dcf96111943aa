/*
 * Holds one category's score against its maximum, plus its detail entries.
 */
package com.zalnerix.common.entities.uimodel.score

data class ScoreItems(
    var score: Int,
    var maxScore: Int,
    var listScoreInfo: ArrayList<ScoreInfo>,
    var type: ScoreType
)
