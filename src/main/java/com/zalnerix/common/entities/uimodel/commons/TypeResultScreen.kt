/*
 * Serializable set of result-screen layout kinds: text, button, satisfaction and
 * add-booking-calendar variants.
 */
package com.zalnerix.common.entities.uimodel.commons

import java.io.Serializable

enum class TypeResultScreen: Serializable {
    DOUBLE_TEXT,
    DOUBLE_TEXT_WITH_STAND_OUT,
    TRIPLE_TEXT,
    DOUBLE_BUTTON_TEXT,
    TRIPLE_BUTTON_TEXT,
    SATISFACTION,
    ADD_BOOKING_CALENDAR,
}
