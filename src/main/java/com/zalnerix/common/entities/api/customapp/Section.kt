/*
 * Holds a section's display data: card texts, two images, button labels with visibility flags, and
 * its child elements.
 */
package com.zalnerix.common.entities.api.customapp

/**
 * Only id, order and elements must be given; the three Int type fields default to -1, the flags to
 * false, and the rest to null.
 */
data class Section(
    val cardTitle: String? = null,
    val cardSubtitle: String? = null,
    val cardType: Int = -1,
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val image: Image? = null,
    val imageSecondary: Image? = null,
    val isActive: Boolean = false,
    val order: Int,
    val sectionType: Int = -1,
    val targetUrl: String? = null,
    val type: Int = -1,
    val button1Text: String? = null,
    val button2Text: String? = null,
    val isButton1Visible: Boolean = false,
    val isButton2Visible: Boolean = false,
    val isThumbnailVisible: Boolean = false,
    val isSubSection1Visible: Boolean = false,
    val elements: List<SectionElements>
)
