/*
 * Holds the schedule search header row with its listener, regional settings and view binding.
 */
package app.reservation.ui

import androidx.recyclerview.widget.RecyclerView

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

import java.util.Timer

import app.databinding3.WeekCalendarBaseBinding
import app.booking.listener.BookingActionListener

class ScheduleSearchViewHolder internal constructor(
    val listener: BookingActionListener,
    val regionalConfiguration: RegionalConfigurationDataSettings,
    val binding: WeekCalendarBaseBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared with DebouncedSearchWatcher, which replaces it with each accepted query and cancels
     * it on every text change.
     */
    var searchTimer: Timer? = null

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
