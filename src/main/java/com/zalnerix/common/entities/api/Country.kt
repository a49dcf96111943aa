/*
 * Pairs a country's code with its name, both required strings.
 */
package com.zalnerix.common.entities.api

data class Country(
    val code: String,
    val name: String
)
