/*
 * Animation-end callback that empties the given LinearLayout once an animation reports it has
 * finished.
 */
package diet.intake.ui

import android.widget.LinearLayout
import app.view.animation.AnimationEndCallback

class ClearViewsAction(private val layout: LinearLayout): AnimationEndCallback {
    override fun onFinished() {
        layout.removeAllViews()
    }
}
