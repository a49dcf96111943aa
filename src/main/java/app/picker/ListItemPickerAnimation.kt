/*
 * Moves the animatable's value by delta at once through snapTo, with no animation; the function
 * suspends.
 */
package app.picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun ListItemPickerAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    delta: Float
) {
    val targetValue = animatable.value + delta
    animatable.snapTo(targetValue)
}
