/*
 * Turns a schedule list into bookable slots and the distinct staff the UI shows. mapToUIData walks
 * every schedule once. It adds one slot for each schedule and one staff entry the first time each
 * staff id appears, then sorts both lists by normalized name. calculateTimeRange supplies each
 * slot's formatted start and end times in the given zone.
 */
@file:JvmName("ServiceScheduleListDtoKt")

package com.zalnerix.common.entities.api.services

import com.zalnerix.common.entities.uimodel.services.SlotInTime
import com.zalnerix.common.entities.uimodel.services.SlotsAndProfessionals
import com.zalnerix.common.entities.uimodel.services.StaffUI
import com.zalnerix.common.entities.api.TimeZoneData
import app.date.DateFormatter
import app.date.formatDate
import java.text.Normalizer

fun ServiceScheduleListDto.mapToUIData(
    formatDate: String,
    timeZoneData: TimeZoneData
): SlotsAndProfessionals {
    val staff = mutableListOf<StaffUI>()
    val slots = mutableListOf<SlotInTime>()
    // add returns false for an id already seen, so each staff member enters the staff list once,
    // while every schedule still yields a slot.
    val listStaffId = hashSetOf<String>()
    schedules.forEach { schedule ->
        if (listStaffId.add(schedule.staff.id)) {
            // The display name joins the trimmed first and last names with a space, and a null or
            // blank last name leaves the trimmed first name alone: "Ana " with null gives "Ana".
            staff.add(
                StaffUI(
                    idStaff = schedule.staff.id,
                    staffName = if (schedule.staff.lastName?.isNotBlank() == true) {
                        "${schedule.staff.name.trim()} ${schedule.staff.lastName.trim()}"
                    } else {
                        schedule.staff.name.trim()
                    },
                    urlPhoto = schedule.staff.urlPhoto,
                    false
                )
            )
        }
        // A missing idScheduleService becomes an empty string and missing credits become 0. The
        // room comes from the first room entry, or is empty when there is none.
        slots.add(
            SlotInTime(
                action = schedule.action,
                idScheduleService = schedule.idScheduleService.orEmpty(),
                idStaff = schedule.staff.id,
                staffName = if (schedule.staff.lastName.isNullOrBlank()) {
                    schedule.staff.name.trim()
                } else {
                    "${schedule.staff.name.trim()} ${schedule.staff.lastName.trim()}"
                },
                staffPhoto = schedule.staff.urlPhoto,
                date = schedule.initialTime,
                timeSlot = calculateTimeRange(
                    schedule.initialTime,
                    schedule.endTime,
                    formatDate,
                    timeZoneData
                ),
                credits = schedule.amountCredits ?: 0,
                room = schedule.rooms.firstOrNull()?.room.orEmpty(),
                isBooked = schedule.isBookForMe
            )
        )
    }
    // Slots by date, then by staff name ignoring case and accents
    val slotsSorted: List<SlotInTime> = slots.sortedWith(
        compareBy<SlotInTime> { it.date }.thenBy {
            Normalizer.normalize(it.staffName.trim().lowercase(), Normalizer.Form.NFD)
        }
    ).toMutableList()
    // The second sortedBy sets the order; being stable, it keeps names that normalize equal in the
    // raw-name order from the first sort.
    val staffSorted: List<StaffUI> = staff.sortedBy { it.staffName }.toMutableList().sortedBy {
        Normalizer.normalize(it.staffName.trim().lowercase(), Normalizer.Form.NFD)
    }

    return SlotsAndProfessionals(slotsSorted, staffSorted)
}

fun calculateTimeRange(
    startDate: String,
    endDate: String,
    formatDate: String,
    timeZoneData: TimeZoneData
): String {
    // Both times are rendered with the same pattern in the zone's IANA id and joined with " - ",
    // e.g. "09:00 - 10:00" for pattern HH:mm.
    val startTime = DateFormatter.parseDate(startDate)
    val endTime = DateFormatter.parseDate(endDate)

    val start = "${startTime.formatDate(formatDate, timeZoneData.timeZoneByIana)} - ${
        endTime.formatDate(formatDate, timeZoneData.timeZoneByIana)
    }"
    return start
}
