/*
 * Wraps a single device identifier string as a one-field object.
 */
package com.zalnerix.common.entities.api

data class RegisterDeviceId(
    var idDevice: String
)
