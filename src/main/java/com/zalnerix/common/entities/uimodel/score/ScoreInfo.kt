/*
 * Pairs an optional name with an optional integer, both defaulting to null.
 */
package com.zalnerix.common.entities.uimodel.score

data class ScoreInfo(
    var name: String? = null,
    var data: Int? = null,
)
