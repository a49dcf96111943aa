package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The member's personal data; the four scale fields are vars so a saved scale configuration can
 * be written into the cached copy.
 */
data class PersonalDataSettings(
    @SerializedName("name")
    val name: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("age")
    val age: Int,
    /** 0 man, 1 woman, as the sign-up, diet and scale screens set it. */
    @SerializedName("gender")
    var gender: Int,
    /** yyyy-MM-dd */
    @SerializedName("birthdate")
    var birthdate: String,
    /** In centimetres. */
    @SerializedName("height")
    var height: Double,
    @SerializedName("activityLevel")
    var activityLevel: Int,
    @SerializedName("language")
    val language: String?,
    @SerializedName("urlPhoto")
    val urlPhoto: String?,
    @SerializedName("urlAvatar")
    val urlAvatar: String?,
    @SerializedName("urlFacialRecognition")
    val urlFacialRecognition: String?,
    /** 1 lose fat, 2 gain muscle, as the diet generation sends it; 0 unset. */
    @SerializedName("fitnessGoal")
    var fitnessGoal: Int = 0,
    /** 1 in the morning, 2 in the afternoon, as the diet generation sends it; 0 unset. */
    @SerializedName("workoutSchedule")
    var workoutSchedule: Int = 0
)
