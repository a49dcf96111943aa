/*
 * Carries the centre picked at sign-up between the registration steps as a Parcelable.
 * toCenterData keeps only its id and name for code that expects CentersData.
 */
package com.zalnerix.common.entities.api.register.centers

import android.os.Parcelable
import com.zalnerix.common.entities.api.CentersData
import kotlinx.parcelize.Parcelize

/** The centre chosen at sign-up, handed from step to step. */
@Parcelize
data class CenterRegisterInfo(
    val centerId: Int,
    val centerName: String,
    val publicToken: String,
    val publicLOPDUrl: String,
    /** Heights in inches: the centre's regional configuration doesn't measure in cm. */
    val isActiveCentimeters: Boolean,
    val isActiveBiometricsLOPD: Boolean,
    val publicBiometricsLOPDUrl: String,
) : Parcelable

/**
 * Only the id and name carry over; the token and the consent URLs are dropped.
 */
fun CenterRegisterInfo.toCenterData() = CentersData(id = centerId, name = centerName)
