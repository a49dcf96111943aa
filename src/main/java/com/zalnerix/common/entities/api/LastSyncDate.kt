/*
 * Holds two optional date strings; completeSyncDate maps to the JSON key syncDate.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class LastSyncDate(
    var lastSyncDate: String? = null,
    @SerializedName(value = "syncDate") var completeSyncDate: String? = null
)
