/*
 * With a single constant, every value of this type is BASCULE.
 */
package com.zalnerix.common.entities.uimodel.health.weight

/**
 * Where a weighing's detail comes from: BASCULE is a fresh reading of the scale, not saved yet.
 */
enum class WeightDetailsType {
    BASCULE
}
