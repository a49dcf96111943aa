/*
 * Mutable state of one selectable entry; it starts unselected and untitled.
 */
package com.zalnerix.common.entities.uimodel

data class SelectorItemDataModel(
    var id: String,
    var title: String? = null,
    var subtitle: String? = null,
    var selected: Boolean = false
)
