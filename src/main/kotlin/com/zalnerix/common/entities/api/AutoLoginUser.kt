package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * Body of the external-app login: the token the other app issued and that app's schema name.
 */
data class AutoLoginUser(
    @SerializedName("externalToken")
    val externalToken: String,
    @SerializedName("schemaName")
    val schemaName: String
)
