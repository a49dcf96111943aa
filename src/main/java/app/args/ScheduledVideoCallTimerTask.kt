/*
 * Timer task that posts a ScheduledVideoCallRunnable to the main looper on each run, so
 * bindBooking runs on the main thread instead of the Timer's thread.
 */
package app.args

import android.os.Handler
import android.os.Looper
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import java.util.TimerTask

internal class ScheduledVideoCallTimerTask(private val fragment: ScheduledVideoCallFragment) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post(ScheduledVideoCallRunnable(fragment))
    }
}
