/*
 * API payload for the profile tab: weigh-in button flags and texts, a highlight text and sections;
 * toProfileTabCustomization does not copy its id fields.
 */
package com.zalnerix.common.entities.api.customapp

data class ProfileCustomization(
    val highlightText: String,
    val id: String,
    val idAppCustomization: String,
    val isActiveManualWeighinButton: Boolean,
    val isActiveScaleWeighinButton: Boolean,
    val manualWeighinButtonText: String,
    val name: String,
    val scaleWeighinButtonText: String,
    val sections: List<Section>
)
