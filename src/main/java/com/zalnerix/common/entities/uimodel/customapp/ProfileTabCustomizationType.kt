/*
 * Lists the kinds of profile tab section, each with a numeric id and an icon resource; getType
 * finds a kind by its id.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.proyecto.sportclub.custom.R

enum class ProfileTabCustomizationType(
    val id: Int,
    val resourceIcon: Int = R.drawable.ic_graphic
) {
    COOPER_TEST(1),
    ONE_RM_TEST(2),
    FLEXIBILITY_TEST(3),
    ROCKPORT_TEST(4),
    MEASUREMENTS(5),
    FOLLOW_UP(6),
    BLOOD_PRESSURE(7),
    PAR_Q(8),
    TORRONO_BATTERY(9),
    NUTRITION_ANALYSIS(10),
    VO2_MAX_TEST(11),
    /**
     * This is the only constant that replaces the default graphic icon.
     */
    GOOGLE_FIT(12, R.drawable.ic_heart),
    WEIGING_HISTORY(-1);

    companion object {
        /**
         * Throws NoSuchElementException for an unknown id; for example, getType(-1) returns
         * WEIGING_HISTORY.
         */
        fun getType(id: Int) = values().first { it.id == id }
    }
}
