/*
 * Holds one profile tab section: an active flag, an order and a type, with an optional name and
 * description.
 */
package com.zalnerix.common.entities.uimodel.customapp

data class ProfileTabSection(
    val isActive: Boolean,
    val order: Int,
    val type: ProfileTabCustomizationType,
    val name: String? = null,
    val description: String? = null,
)
