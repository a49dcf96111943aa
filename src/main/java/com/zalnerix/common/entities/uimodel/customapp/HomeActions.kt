/*
 * Actions that a home-screen element can trigger, keyed by numeric ids 1 through 10.
 */
package com.zalnerix.common.entities.uimodel.customapp

enum class HomeActions(val id:Int) {
    DIARY_BOOK_SERVICES(id = 1),
    DIARY_BOOK_ACTIVITY(id = 2),
    TRAINING_ASSIGN(id = 3),
    BODY_COMPOSITION_BALANCE(id = 4),
    BODY_COMPOSITION_MANUAL(id = 5),
    DIET_ASSIGN(id = 6),
    REWARDS_INVITATION(id = 7),
    REWARDS_ACCESS(id = 8),
    REWARDS_SUBSECTION_CARD_POINTS(id = 9),
    REWARDS_SUBSECTION_REDEEM(id = 10);

    companion object {
        /**
         * Unlike the other getType lookups, this returns null for an unknown id instead of
         * throwing.
         */
        fun getType(id: Int): HomeActions? = values().find { it.id == id }
    }
}
