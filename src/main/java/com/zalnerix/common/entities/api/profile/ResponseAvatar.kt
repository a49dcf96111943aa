/*
 * Holds a single string that @SerializedName binds to the JSON field "value".
 */
package com.zalnerix.common.entities.api.profile

import com.google.gson.annotations.SerializedName

data class ResponseAvatar(
	@SerializedName("value")
	val value: String,

	)
