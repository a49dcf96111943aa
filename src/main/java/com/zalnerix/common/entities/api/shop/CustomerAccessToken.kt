/*
 * Holds one optional token string, which is null when none is given.
 */
package com.zalnerix.common.entities.api.shop

data class CustomerAccessToken(
    val token: String? = null
)
