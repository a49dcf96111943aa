/*
 * Pairs an immutable integer id with an immutable integer icon value.
 */
package com.zalnerix.common.entities.api

data class IconMenu (
    val id : Int,
    val icon : Int
)
