/*
 * Immutable center details, all required strings, nested inside a QR machine request.
 */
package com.zalnerix.common.entities.api.integration

data class MachineCenterInfo(
    val centerName: String,
    val brandColor: String,
    val centerLogo: String,
    val publicToken: String
)
