/*
 * Mutable holder for a nullable currency code and a symbol string, both with defaults.
 */
package com.zalnerix.common.entities.api

data class Currency(
    var code: String? = null,
    var symbol: String = ""
)
