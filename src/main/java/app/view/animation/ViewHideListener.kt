package app.view.animation

import android.view.View
import android.view.animation.Animation

class ViewHideListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    /**
     * Hides the view only when the animation ends, so it stays visible throughout the animation.
     */
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: Animation) {}
}
