/*
 * Card style of a center section, keyed by numeric id.
 */
package com.zalnerix.common.entities.uimodel.customapp

enum class CenterSelectionCardType(val id: Int) {
    MAIN(id = 1),
    SECUNDARY(id = 2);
    companion object {
        /**
         * Throws NoSuchElementException when no entry has the id, such as 3.
         */
        fun getType(id: Int): CenterSelectionCardType = values().first { it.id == id }
    }
}
