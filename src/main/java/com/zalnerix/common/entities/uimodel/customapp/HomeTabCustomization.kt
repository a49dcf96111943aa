/*
 * Home tab model with an optional name and a section list that defaults to empty.
 */
package com.zalnerix.common.entities.uimodel.customapp

data class HomeTabCustomization(
    val name: String? = null,
    val sections: List<HomeTabSection> = emptyList()
)
