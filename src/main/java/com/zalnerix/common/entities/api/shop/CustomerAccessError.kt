/*
 * Bundles an integer code and a message, both reassignable, with a CustomerAccessToken carried as
 * data.
 */
package com.zalnerix.common.entities.api.shop

data class CustomerAccessError(
    var code: Int,
    var message: String,
    val data: CustomerAccessToken
)
