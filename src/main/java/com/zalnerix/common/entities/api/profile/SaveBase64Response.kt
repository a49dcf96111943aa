/*
 * Groups four strings (uri, name, folder and type), keyed by their property names.
 */
package com.zalnerix.common.entities.api.profile

data class SaveBase64Response(
	val uri: String,
	val name: String,
	val folder: String,
	val type: String
)
