/*
 * Holds the member's permission and feature flags as Gson reads them from JSON, with each property
 * bound to the key of the same name through @SerializedName. Only lastFacialRecognitionPhotoUpdate
 * and signupType have defaults, so code that builds it directly must pass every other flag.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson fills this class without calling its constructor: a
 * missing Boolean key reads as false, a missing signupType as 0 and a missing
 * lastFacialRecognitionPhotoUpdate as null.
 */
data class MemberPermissionDataSettings(
    @SerializedName("canBook")
    val canBook: Boolean,
    @SerializedName("isTemporalPassword")
    val isTemporalPassword: Boolean,
    @SerializedName("isActiveHealthScore")
    val isActiveHealthScore: Boolean,
    @SerializedName("isActiveNagi")
    val isActiveNagi: Boolean,
    @SerializedName("isActiveGoFitPlus")
    val isActiveGoFitPlus: Boolean,
    @SerializedName("isActiveOnBoarding")
    val isActiveOnBoarding: Boolean,
    @SerializedName("isAnsweredOnBoarding")
    val isAnsweredOnBoarding: Boolean,
    @SerializedName("isActiveScale")
    val isActiveScale: Boolean,
    @SerializedName("wantPolls")
    val wantPolls: Boolean,
    @SerializedName("isActiveServicePremiun")
    val isActiveServicePremiun: Boolean,
    @SerializedName("canMemberUpdateFacialRecognitionPhoto")
    val canMemberUpdateFacialRecognitionPhoto: Boolean,
    @SerializedName("lastFacialRecognitionPhotoUpdate")
    val lastFacialRecognitionPhotoUpdate: String? = null,
    @SerializedName("isEnabledTOTP2FA")
    val isEnabledTOTP2FA: Boolean,
    @SerializedName("isCorporateMember")
    val isCorporateMember: Boolean,
    /** How the member signed up; 2 is through the app itself, the only case that may delete the account from it. */
    @SerializedName("signupType")
    val signupType: Int = 0,
)
