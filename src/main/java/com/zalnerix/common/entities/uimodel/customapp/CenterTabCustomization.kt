/*
 * Center tab model with an optional name and a section list that defaults to empty.
 */
package com.zalnerix.common.entities.uimodel.customapp

data class CenterTabCustomization(
    val name: String? = null,
    val sections: List<CenterTabSection> = emptyList()
)
