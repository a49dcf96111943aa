/*
 * Mutable holder for a name, favorite flag and optional base64 photo.
 */
package com.zalnerix.common.entities.uimodel.workout

data class MyWorkoutTemplate(
    var name: String = "",
    var isFavorite: Boolean = false,
    var base64photo: String? = null
)
