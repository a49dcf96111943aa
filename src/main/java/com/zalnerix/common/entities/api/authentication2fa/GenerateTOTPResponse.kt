/*
 * Holds two required strings, qrCode and manualCode, neither of which can be null.
 */
package com.zalnerix.common.entities.api.authentication2fa

data class GenerateTOTPResponse(
    val qrCode: String,
    val manualCode: String,
)
