/*
 * Reports a favorite switch change for one schedule row to the listener, passing the activity id
 * and row position.
 */
package app.reservation.ui

import com.zalnerix.common.customutils.CustomCompactSwitch
import com.zalnerix.common.entities.api.booking.Schedule

import app.booking.listener.ScheduleActionListener

internal class SwitchToggleHandler(
    private val callback: ScheduleActionListener,
    private val schedule: Schedule,
    private val switchButton: CustomCompactSwitch,
    private val position: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // The switch's current checked state is sent instead of the Boolean passed in to invoke.
        this.callback.onFavoriteChanged(
            this.schedule.activity.id,
            this.position,
            this.switchButton.isChecked
        )
    }
}
