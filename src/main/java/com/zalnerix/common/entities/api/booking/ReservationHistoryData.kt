/*
 * Holds reservation history as a reassignable list of dated schedule entries.
 */
package com.zalnerix.common.entities.api.booking

data class ReservationHistoryData(
    var calendar: List<ReservationHistoryItems>
)
