/*
 * Home tab section kinds with ids 1 through 5.
 */
package com.zalnerix.common.entities.uimodel.customapp

enum class HomeTabCustomizationType(val id: Int) {
    DIARY(1), TRAINING(2), BODY_COMPOSITION(3), DIET(4), REWARDS(5);

    companion object {
        /**
         * Throws NoSuchElementException for any id outside 1 through 5.
         */
        fun getType(id: Int): HomeTabCustomizationType = values().first { it.id == id }
    }
}
