/*
 * One configurable section of a center tab: identity, visibility, sort order, card style and
 * section kind, plus an optional title, two images and a target URL.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.zalnerix.common.entities.api.customapp.Image

data class CenterTabSection(
    val sectionId: String,
    val isActive: Boolean,
    val order: Int,
    val cardType: CenterSelectionCardType,
    val sectionType: CenterTabCustomizationType,
    val cardTitle: String? = null,
    val image: Image? = null,
    val imageSecundary: Image? = null,
    val targetUrl: String? = null
)
