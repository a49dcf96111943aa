/*
 * Holds two immutable strings: a packageAndroid name and an autologinUrl.
 */
package com.zalnerix.common.entities.api

data class ExternalApp(
    val packageAndroid: String,
    val autologinUrl: String
)
