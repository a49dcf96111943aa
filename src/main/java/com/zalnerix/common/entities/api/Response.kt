/*
 * Maps a JSON object whose "d" key holds a ResponseD onto response.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("d")
    val response: ResponseD
)
