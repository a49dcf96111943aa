/*
 * Maps each booking type to a numeric id. The ids skip some values, so a constant's id and its
 * ordinal differ.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

enum class BookingType(val id: Int) {
    NONE(0),
    PROVIS(1),
    TINNOVA(3),
    ZALNERIX(4),
    SANO(5),
    SPORTCONSULTING(7),
    POLIWIN(8),
    SPORTRICK(9),
    FITCLOUD(10),
    TANKUAM(11),
    VIPACTIVITIESURL(12),
    PROVISHMAC(13),
    RECREAR(14),
    VOUTTERDS(15)
}
