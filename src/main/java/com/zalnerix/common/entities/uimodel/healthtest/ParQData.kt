/*
 * Wraps a list of ParQQuestion items, kept in insertion order.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class ParQData(
    var questions: ArrayList<ParQQuestion>
)
