/*
 * Collects the sign-up request as the registration flow advances. The form fields are fixed when
 * the object is created, while gender, birthday, height and weight are vars that later steps set
 * on the same instance. It is Parcelable so it can pass between steps. toPersonalData turns it
 * into the settings stored right after sign-up: age and activity level become 0, a missing gender
 * or height becomes 0 and a missing birthday becomes empty, and the height becomes a Double (175
 * gives 175.0).
 */
package com.zalnerix.common.entities.api.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnerix.common.entities.api.PersonalDataSettings
import kotlinx.parcelize.Parcelize

/**
 * The sign-up request (RegisterService.signUp): the form's fields, then what each step adds
 * (gender, birthday, height, weight) and, at the terms step, the consents.
 */
@Parcelize
data class RegisterData(
    @SerializedName("email") val email: String,
    /** Numeric language code of the registration API (1 es, 2 en ...). */
    @SerializedName("language") val language: Int,
    @SerializedName("name") val name: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("nid") val nid: String,
    @SerializedName("address") val address: String,
    /** Country code and number joined by one space. */
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("password") val password: String,
    /** 0 or 1, as the gender step's buttons set it. */
    @SerializedName("gender") var gender: Int? = null,
    /** yyyy-MM-dd */
    @SerializedName("birthday") var birthday: String? = null,
    /** In centimetres. */
    @SerializedName("height") var height: Int? = null,
    /** In kilograms. */
    @SerializedName("weight") var weight: Double? = null,
    @SerializedName("preference") val preference: Preference? = null,
    @SerializedName("terms") val terms: Terms? = null,
) : Parcelable

/**
 * The notification preference nested in the request; RegisterData holds null here until one is
 * given.
 */
@Parcelize
data class Preference(
    @SerializedName("notificationActive") val notificationActive: Boolean,
) : Parcelable

/**
 * The two consents of the terms step, each a yes or no.
 */
@Parcelize
data class Terms(
    @SerializedName("lopd") val lopd: Boolean,
    @SerializedName("biometric") val biometric: Boolean,
) : Parcelable

/** The personal data kept on the device right after sign-up, before the settings load. */
fun RegisterData.toPersonalData() = PersonalDataSettings(
    name = name,
    lastName = lastName,
    age = 0,
    gender = gender ?: 0,
    birthdate = birthday.orEmpty(),
    height = (height ?: 0).toDouble(),
    activityLevel = 0,
    language = language.toString(),
    urlPhoto = null,
    urlAvatar = null,
    urlFacialRecognition = null,
)
