/*
 * Runnable that calls bindBooking on the scheduled video call fragment;
 * ScheduledVideoCallTimerTask posts it.
 */
package app.args

import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment

internal class ScheduledVideoCallRunnable(private val fragment: ScheduledVideoCallFragment): Runnable {
    override fun run() {
        fragment.bindBooking()
    }
}
