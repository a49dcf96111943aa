/*
 * One AlreLiaDbo entry that holds a mutable list of categories.
 */
package com.zalnerix.common.entities.api

import java.util.ArrayList

data class AlreLiaDboItem (
    val categories: ArrayList<Category>
)
