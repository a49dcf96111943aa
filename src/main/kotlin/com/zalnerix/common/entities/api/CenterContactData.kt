package com.zalnerix.common.entities.api

/**
 * One way to contact the centre on its tab (RequestCenterContactCoroutine builds them from
 * ContactDetailsCenter); only the field of its [typeContact] is set.
 */
data class CenterContactData(
    val typeContact: TypeContact,
    val phoneNumber: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val name: String? = null,
    val email: String? = null,
    val urlSite: String? = null,
    val facebook: String? = null,
    val instagram: String? = null
)
