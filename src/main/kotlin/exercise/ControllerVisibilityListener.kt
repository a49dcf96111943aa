/*
 * Mirrors the player controller's visibility onto the component's play icon.
 */
package exercise

import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent

/** Shows the exercise video's play icon only while the player's controller is hidden. */
class ControllerVisibilityListener(private val component: PlayerExerciseComponent) : PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden and shows the icon.
        component.playIcon.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
