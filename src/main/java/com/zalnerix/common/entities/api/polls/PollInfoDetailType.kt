/*
 * Pairs each kind of poll detail line with a drawable icon and a label string resource.
 */
package com.zalnerix.common.entities.api.polls

import com.proyecto.sportclub.custom.R

/**
 * Both fields are mutable vars, so changing one affects every use of that constant.
 */
enum class PollInfoDetailType(var resourceImage: Int, var resourceString: Int) {
    POLL_INFO_DATE(R.drawable.ic_calendar_exercise, R.string.txt_date_label),
    POLL_INFO_DURATION(R.drawable.ic_clock, R.string.txt_schedule_label),
    POLL_INFO_ROOM(R.drawable.ic_location, R.string.txt_place_or_room),
    POLL_INFO_TECHNICAL(R.drawable.ic_trainer, R.string.txt_technical)
}
