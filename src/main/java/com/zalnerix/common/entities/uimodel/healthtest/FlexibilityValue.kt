/*
 * Pairs one float reading with its date, kept as plain text.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class FlexibilityValue(
    var date: String,
    var value: Float
)
