package app.exercise

import com.google.android.exoplayer2.Player
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent

/**
 * Receives every player event but reacts only to a change of playbackState or playWhenReady; all
 * other events keep the listener's defaults.
 */
class PlayerStateListener(@JvmField val component: PlayerExerciseComponent) : Player.Listener {

    /**
     * Runs on each change of playbackState or playWhenReady, so the controller is hidden again every
     * time playback returns to ready while playWhenReady holds.
     */
    @Deprecated("Player.Listener's combined callback")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 3 is the ready playback state
        if (playWhenReady && playbackState == Player.STATE_READY) {
            // A NullPointerException from the player view is swallowed, so a view that is not yet
            // or no longer available leaves the event ignored instead of crashing.
            try {
                component.playerView.hideController()
            } catch (e: NullPointerException) {
            }
        }
    }
}
