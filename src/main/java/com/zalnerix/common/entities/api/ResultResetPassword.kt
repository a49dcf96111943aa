/*
 * Maps the object under JSON key "d" onto a ResponseResultResetPassword.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ResultResetPassword(
    @SerializedName("d")
    val d: ResponseResultResetPassword
)
