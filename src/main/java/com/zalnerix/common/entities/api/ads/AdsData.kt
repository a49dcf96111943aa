/*
 * Describes one ad entry: id, section and type are required, while ctaText, photo and url default
 * to null and may be omitted.
 */
package com.zalnerix.common.entities.api.ads

import com.zalnerix.common.entities.api.Image

data class AdsData(
    val ctaText: String? = null,
    val id: String,
    val photo: Image? = null,
    val section: Int,
    val type: Int,
    val url: String? = null,
)
