/*
 * Holds a single string; with no @SerializedName, Gson keys it by the property name.
 */
package com.zalnerix.common.entities.api.profile

data class ChangeProfileAvatar(
	val value : String
)
