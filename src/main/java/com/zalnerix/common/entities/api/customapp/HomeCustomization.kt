/*
 * API payload for the home tab, converted by toHomeTabCustomization.
 */
package com.zalnerix.common.entities.api.customapp

data class HomeCustomization(
    val name: String,
    val sections: List<Section>
)
