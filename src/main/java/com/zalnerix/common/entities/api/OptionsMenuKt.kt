/*
 * Defines integer ids for menu features, pairs each id with a drawable in ICONS_MENU, and finds a
 * pair by id through getItemMenu. ID_MENU_OPTIONS holds the same fourteen ids as ICONS_MENU in a
 * different order. JvmName exposes these top-level members to Java as static members of
 * OptionsMenuKt.
 */
@file:JvmName("OptionsMenuKt")

package com.zalnerix.common.entities.api

import com.proyecto.sportclub.custom.R

/**
 * The ids are not contiguous: 4, 6, 7, 11 and 13 are not defined here, and EXTERNAL_APP uses -1.
 */
const val VIRTUAL_CLASS = 1
const val SELF_TRAINING = 2
const val RESERVATION = 3
const val NOTIFICATIONS = 5
const val DIET = 8
const val MY_QUESTIONNAIRE = 9
const val LOYALTY = 10
const val VIP_ACTIVITIES = 12
const val EXTERNAL_BOOKING = 14
const val OCCUPANCY_LEVEL = 15
const val SERVICE_PREMIUM = 16
const val FEES = 17
const val REWARDS = 18
const val EXTERNAL_APP = -1

/**
 * This is a var, so reassigning it changes every later getItemMenu lookup; several ids share a
 * drawable, such as RESERVATION, EXTERNAL_BOOKING and SERVICE_PREMIUM with ic_clock.
 */
var ICONS_MENU = arrayOf(
    IconMenu(VIRTUAL_CLASS, R.drawable.ic_play_virtual),
    IconMenu(RESERVATION, R.drawable.ic_clock),
    IconMenu(DIET, R.drawable.ic_diet),
    IconMenu(MY_QUESTIONNAIRE, R.drawable.ic_questionnaire),
    IconMenu(SELF_TRAINING, R.drawable.ic_weight),
    IconMenu(VIP_ACTIVITIES, R.drawable.ic_external_link),
    IconMenu(EXTERNAL_APP, R.drawable.ic_external_link),
    IconMenu(EXTERNAL_BOOKING, R.drawable.ic_clock),
    IconMenu(OCCUPANCY_LEVEL, R.drawable.ic_external_link),
    IconMenu(SERVICE_PREMIUM, R.drawable.ic_clock),
    IconMenu(NOTIFICATIONS, R.drawable.ic_notification),
    IconMenu(FEES, R.drawable.ic_fees),
    IconMenu(REWARDS, R.drawable.ic_cup),
    IconMenu(LOYALTY, R.drawable.ic_external_link)
)
val ID_MENU_OPTIONS = intArrayOf(
    VIRTUAL_CLASS, RESERVATION, DIET, MY_QUESTIONNAIRE, VIP_ACTIVITIES,
    OCCUPANCY_LEVEL, SELF_TRAINING, EXTERNAL_APP, EXTERNAL_BOOKING, SERVICE_PREMIUM, NOTIFICATIONS,
    FEES, REWARDS, LOYALTY
)


/**
 * Searches linearly and returns the first IconMenu whose id matches. For example, getItemMenu(-1)
 * returns the EXTERNAL_APP entry, and an undefined id such as 4 returns null.
 */
fun getItemMenu(id: Int): IconMenu? {
    for (iconMenu in ICONS_MENU) {
        if (iconMenu.id == id) return iconMenu
    }
    return null
}
