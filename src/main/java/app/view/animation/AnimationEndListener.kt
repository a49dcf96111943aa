package app.view.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

class AnimationEndListener(
    private val container: ViewGroup,
    private val callback: AnimationEndCallback?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    /**
     * The callback runs before the container is hidden, so it still sees the container visible.
     */
    override fun onAnimationEnd(animation: Animation) {
        callback?.onFinished()
        container.visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: Animation) {}
}
