/*
 * Catalogue of center-tab section kinds, each with a numeric id and a drawable used as its icon.
 * getType maps an incoming id to an entry by scanning values() in declaration order. Many entries
 * share the same icon, so the icon does not identify the kind; the ids are all distinct, and they
 * must stay distinct for the lookup to return the intended entry.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.proyecto.sportclub.custom.R

enum class CenterTabCustomizationType(val id: Int, val resourceIcon: Int) {
    ACTIVITIES(id = 1, resourceIcon =  R.drawable.ic_clock),
    TRAINING(id = 2, resourceIcon = R.drawable.ic_weight),
    VIRTUALS(id = 3, resourceIcon = R.drawable.ic_play_virtual),
    NOTIFICATIONS(id = 4, resourceIcon = R.drawable.ic_notification),
    REWARDS(id = 5, resourceIcon = R.drawable.ic_cup),
    DIET(id = 6, resourceIcon = R.drawable.ic_diet),
    QUESTIONNAIRES(id = 7, resourceIcon = R.drawable.ic_questionnaire),
    CAPACITY(id = 8, resourceIcon = R.drawable.ic_external_link),
    CUSTOM(id = 9, resourceIcon = R.drawable.ic_external_link),
    SERVICES(id = 10, resourceIcon = R.drawable.ic_clock),
    LOYALTY(id = 11, resourceIcon = R.drawable.ic_external_link),
    EXTERNAL_BOOKINGS(id = 12, resourceIcon = R.drawable.ic_clock),
    FEES(id = 13, resourceIcon = R.drawable.ic_fees),
    EXTERNAL_BOOKINGS_SECONDARY(id = 14, resourceIcon = R.drawable.ic_clock),
    LESMILLES_INTEGRATION(id = 15, resourceIcon = R.drawable.ic_play_virtual),
    T_INNOVA_URL(id = 16, resourceIcon = R.drawable.ic_external_link),
    POLIWIN_URL(id = 17, resourceIcon = R.drawable.ic_external_link),
    SPORTRICK_URL(id = 18, resourceIcon = R.drawable.ic_external_link),
    PROVIS_URL(id = 19, resourceIcon = R.drawable.ic_external_link),
    GPA_URL(id = 20, resourceIcon = R.drawable.ic_external_link),
    CRONOS_URL(id = 21, resourceIcon = R.drawable.ic_external_link),
    SPORT_CITY_URL(id = 22, resourceIcon = R.drawable.ic_external_link),
    FITNESS_BRAIN_URL(id = 23, resourceIcon = R.drawable.ic_external_link),
    /**
     * EXTERNAL_APP is the only entry with a negative id, outside the 1 to 23 run, so getType(-1)
     * returns it.
     */
    EXTERNAL_APP(id = -1, resourceIcon = R.drawable.ic_external_link);
    companion object {
        /**
         * first throws NoSuchElementException when nothing matches, such as id 0 or 24, so callers
         * must pass a known id or catch the exception; HomeActions.getType uses find and returns
         * null instead.
         */
        fun getType(id: Int): CenterTabCustomizationType = values().first { it.id == id }
    }
}
