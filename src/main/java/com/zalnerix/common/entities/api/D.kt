/*
 * Holds two immutable integers, Id and Result, and two immutable strings, __type and d.
 */
package com.zalnerix.common.entities.api

data class D (
    val Id : Int,
    val Result : Int,
    val __type : String,
    val d : String
)
