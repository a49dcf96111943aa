package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The member's personal data as the settings' personal information shows it (PersonalDataService).
 */
data class PersonalData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    /** yyyy-MM-dd'T'HH:mm:ss */
    @SerializedName("birthdate")
    val birthdate: String,
    /** The height in centimetres and the latest weight in kilograms. */
    @SerializedName("measurements")
    val measurements: Measurements,
    /** 0 man, 1 woman. */
    @SerializedName("gender")
    val gender: Int
)
