package app.focus.rotary

import androidx.fragment.app.t0_2
import app.focus.FocusAwareParent

object RotaryScrollLocal {

    /**
     * Holds the parent that rotary scroll events are sent to; there is none by default.
     */
    val LocalRotaryScrollParent =
        t0_2.m0(RotaryScrollLocalDefault)

    /**
     * The default factory gives null, so a lookup with no parent set finds none.
     */
    private object RotaryScrollLocalDefault : Function0<FocusAwareParent<RotaryScrollEvent>?> by {
        null
    }
}
