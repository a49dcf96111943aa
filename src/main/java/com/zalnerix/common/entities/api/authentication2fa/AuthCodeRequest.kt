/*
 * Wraps one required string, value, as a single-field request object.
 */
package com.zalnerix.common.entities.api.authentication2fa

data class AuthCodeRequest(val value: String)
