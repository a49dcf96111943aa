/*
 * Bundles a required name with an image and a thumbnail that may each be null.
 */
package com.zalnerix.common.entities.api.workout.selfassigned

import com.zalnerix.common.entities.api.customapp.Image

data class EditMyWorkoutRequest(
    val name: String,
    val image: Image?,
    val imageThumbnail: Image?
)
