/*
 * Wraps a single string in a data class, so equality depends on value.
 */
package com.zalnerix.common.entities.api.diet

data class GetDietLOPD(
    val value: String
)
