/*
 * Two strings filled by Gson; each explicit JSON key keeps parsing intact if the property is
 * renamed.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class HomeDataSettings (
    @SerializedName("urlJsonVirtualSection")
    val urlJsonVirtualSection: String,
    @SerializedName("urlImageHomeApp")
    val urlImageHomeApp: String
)
