package app.exercise

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.v_2
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent

import h9.f0_2

import t9.i_2

/**
 * Receives every player event from the v_2.b_2 interface but reacts only in V; all other overrides
 * are deliberately left empty.
 */
class PlayerStateListener(@JvmField val component: PlayerExerciseComponent) : v_2.b_2 {
    override fun d0(){

    }

    override fun s(error: e0_2) {

    }

    override fun u(error: v_2.a_2) {

    }

    override fun h() {

    }

    override fun t(isTracking: Boolean) {

    }

    override fun j0(isLoading: Boolean) {

    }

    override fun I(error: v_2.c_2) {

    }

    override fun l(error: Int) {

    }

    override fun B(playbackParameters: q_2) {

    }

    override fun S(timeline: p_2, isTracking: Int) {

    }

    override fun i0(error: f0_2, isToggled: i_2) {

    }

    override fun f0(error: u_2) {

    }

    override fun w(error: Int, isToggled: Boolean) {

    }

    override fun R(error: Int) {

    }

    override fun D(error: Boolean) {

    }

    override fun A(error: Int, isToggled: v_2.e_2, error2: v_2.e_2) {

    }

    override fun x(error: Int) {

    }

    override fun b() {

    }

    override fun M(error: Int) {

    }

    override fun r(error: ExoPlaybackException) {

    }

    /**
     * Runs on each change of playbackState or playWhenReady, so b() is called again every time
     * playback returns to ready while playWhenReady holds.
     */
    override fun V(playbackState: Int, playWhenReady: Boolean) {
        // 3 is the ready playback state
        if (playWhenReady && playbackState == 3) {
            // A NullPointerException from the player view is swallowed, so a view that is not yet
            // or no longer available leaves the event ignored instead of crashing.
            try {
                component.playerView.b()
            } catch (e: NullPointerException) {
            }
        }
    }

    override fun d() {

    }
}
