/*
 * Holds a single property d, with no serialized-name annotation.
 */
package com.zalnerix.common.entities.api

data class ChangePassword(
    val d: D
)
