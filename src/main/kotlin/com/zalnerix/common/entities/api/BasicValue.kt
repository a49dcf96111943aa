package com.zalnerix.common.entities.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A single value sent or received as {"value": ...}.
 */
@Parcelize
data class BasicValue(
    @SerializedName("value")
    val value: String
) : Parcelable
