/*
 * Holds one home tab section for the UI: its type, order and active flag, plus optional card
 * texts, image, visibility switches and elements.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.zalnerix.common.entities.api.customapp.Image

/**
 * Only type, order and isActive lack defaults, so callers must always pass them.
 */
data class HomeTabSection(
    val type: HomeTabCustomizationType,
    val order: Int,
    val isActive: Boolean,
    val name: String? = null,
    val cardTitle: String? = null,
    val cardSubtitle: String? = null,
    val button1Text: String? = null,
    val button2Text: String? = null,
    val image: Image? = null,
    val isButton1Visible: Boolean = false,
    val isButton2Visible: Boolean = false,
    val isThumbnailVisible: Boolean = false,
    val isSubSection1Visible: Boolean = false,
    val elements: List<HomeSectionElements> = emptyList()
)
