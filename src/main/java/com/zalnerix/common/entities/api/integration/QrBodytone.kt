/*
 * Serial number and type, plus a QR GUID that defaults to null.
 */
package com.zalnerix.common.entities.api.integration

data class QrBodytone(
    val serialNumber : String,
    val type :String,
    val qrGuid: String? = null
)
