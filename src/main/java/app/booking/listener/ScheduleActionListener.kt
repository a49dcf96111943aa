package app.booking.listener

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * Listener para delegar acciones de bloque/slot.
 */
interface ScheduleActionListener {
    /**
     * Slot and waiting-list callbacks matching BookingActionListener, plus cancel and confirm for
     * a single schedule.
     */
    fun onBookClicked(schedule: Schedule, slotId: Int)
    fun showBookingProgress(schedule: Schedule, slotId: Int, progressBar: ProgressBar)
    fun onFavoriteChanged(activityId: Int, position: Int, isFavorite: Boolean)
    fun onWaitingListAction(schedule: Schedule, action: WaitingListAction)
    fun onScheduleCancelled(schedule: Schedule)
    fun onScheduleConfirmed(schedule: Schedule)
}
