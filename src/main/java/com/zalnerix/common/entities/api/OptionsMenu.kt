/*
 * Splits menu entries into a highlighted list and a secondary list.
 */
package com.zalnerix.common.entities.api

data class OptionsMenu(
    val highlightMenuOptions: ArrayList<MenuOption>,
    val secondaryMenuOptions: ArrayList<MenuOption>
)
