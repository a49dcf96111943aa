/*
 * Mutable holder for a login integration response, with both fields optional.
 */
package com.zalnerix.common.entities.api.integration

data class LoginIntegrationRespose(
    var code: Int? = null,
    var message: String? = null
)
