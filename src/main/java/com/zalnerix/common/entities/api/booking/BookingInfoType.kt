/*
 * Maps each booking info kind to a drawable and a string resource id, so one value supplies both
 * icon and label.
 */
package com.zalnerix.common.entities.api.booking

import com.proyecto.sportclub.custom.R

/**
 * Both properties are var, so reassigning one changes that constant for every user.
 */
enum class BookingInfoType(var resourceImage: Int, var resourceString: Int) {
    BOOKING_INFO_PLACE(R.drawable.ic_location, R.string.txt_place_or_room),
    BOOKING_INFO_DURATION(R.drawable.ic_clock, R.string.txt_dutation),
    BOOKING_INFO_LEVEL(R.drawable.ic_level_light, R.string.txt_level),
    BOOKING_INFO_TECHNICAL(R.drawable.ic_trainer, R.string.txt_technical),
    BOOKING_INFO_PREMIUM(R.drawable.ic_premium_alpha, R.string.txt_premium_activity);
}
