/*
 * Ties a member id to a machine serial, with an optional QR GUID.
 */
package com.zalnerix.common.entities.api.integration

data class QrBodytoneRequest(
    val idMember: Int,
    val qrGuid: String? = null,
    val serialNumber: String,
)
