/*
 * Holds a single string, serialized under its property name since no annotation overrides it.
 */
package com.zalnerix.common.entities.api.profile

data class SaveBase64Request(
	val value: String
)
