/*
 * One country entry for Gson, reading the JSON keys code and dial_code into differently named
 * properties.
 */
package com.zalnerix.common.entities.uimodel.login

import com.google.gson.annotations.SerializedName

data class CountryPhoneCode(
    @SerializedName("code") val countryCode: String,
    @SerializedName("dial_code") val codeDial: String,
    val name: String,
)
