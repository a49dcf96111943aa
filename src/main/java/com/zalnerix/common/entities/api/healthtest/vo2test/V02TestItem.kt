/*
 * Holds one vo2 value with its id and date, with the date kept as an unparsed String.
 */
package com.zalnerix.common.entities.api.healthtest.vo2test

data class V02TestItem(
    val date: String,
    val id: Int,
    val vo2: Double
)
