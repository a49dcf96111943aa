package app.booking.listener

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * Listener para delegar acciones de bloque/slot.
 */
interface ScheduleActionListener {
    /**
     * Slot and waiting-list callbacks matching BookingActionListener, plus access validation and
     * selection for a single schedule.
     */
    fun onCancelBookingClicked(schedule: Schedule, position: Int)
    fun showBookingProgress(schedule: Schedule, position: Int, progressBar: ProgressBar)
    fun onFavoriteChanged(activityId: Int, position: Int, isFavorite: Boolean)
    fun onWaitingListAction(schedule: Schedule, action: WaitingListAction)
    fun onValidateAccess(schedule: Schedule)
    fun onScheduleSelected(schedule: Schedule)
}
