/*
 * Holds the profile tab settings: name, highlight text, two weigh-in buttons, each with an active
 * flag and optional text, and a section list.
 */
package com.zalnerix.common.entities.uimodel.customapp

data class ProfileTabCustomization(
    val name: String? = null,
    val highlightText: String? = null,
    val isActiveScaleWeightButton: Boolean,
    val scaleWeighinButtonText: String? = null,
    val isActiveManualWeighinButton: Boolean,
    val manualWeighinButtonText: String? = null,
    val sections: List<ProfileTabSection> = emptyList()
)
