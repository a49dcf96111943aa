/*
 * Single hook that AnimationEndListener calls once an animation has ended.
 */
package app.view.animation

interface AnimationEndCallback {
    fun onFinished()
}
