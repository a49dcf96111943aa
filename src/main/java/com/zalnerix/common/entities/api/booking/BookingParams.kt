package com.zalnerix.common.entities.api.booking

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the JSON keys, so renaming a property leaves the wire format unchanged;
 * bookedSeat, idPosition and reservationNotes default to null when omitted.
 */
data class BookingParams(
    @SerializedName("connectionClientId")
    val connectionClientId: String,
    @SerializedName("bookedSeat")
    val bookedSeat: Int? = null,
    @SerializedName("forceBuyWithCredits")
    val forceBuyWithCredits: Boolean,
    @SerializedName("idPosition")
    val idPosition: String? = null,
    @SerializedName("reservationNotes")
    val reservationNotes: String? = null
)
