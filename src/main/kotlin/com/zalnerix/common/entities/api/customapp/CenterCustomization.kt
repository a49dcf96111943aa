package com.zalnerix.common.entities.api.customapp

/**
 * The center tab's layout; toCenterTabCustomization keeps the active sections of known types.
 */
data class CenterCustomization(
    val name: String,
    val sections: List<Section>
)
