/*
 * Applies the result of a favourite toggle to the timetable's adapter. A failed call first shows a
 * long toast. Then every Schedule row whose activity matches the update gets its favourite flag
 * recomputed from the requested state and the outcome. Finally the whole list is redrawn.
 */
package observers

import android.widget.Toast
import androidx.lifecycle.Observer
import app.booking.TimetableBookingFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity

/**
 * Shows the outcome of marking or unmarking a favourite activity on the timetable (case 2 of the
 * merged observer in app/callbacks/MultiCallback): every class of that activity takes the new
 * state, or keeps the old one with a message when the call failed.
 */
class TimetableFavoriteObserver(
    private val fragment: TimetableBookingFragment
) : Observer<UpdateFavoriteActivity?> {

    override fun onChanged(value: UpdateFavoriteActivity?) {
        // A null update is ignored and leaves every row as it was.
        val update = value ?: return
        if (!update.success) {
            Toast.makeText(fragment.context, R.string.txt_not_process_favorite, Toast.LENGTH_LONG).show()
        }
        // With no adapter attached nothing is updated, though the failure toast has already been
        // shown.
        fragment.adapter?.let { adapter ->
            adapter.listReservations.forEach {
                // Only Schedule rows are touched, and several can match because classes share one
                // activity id. For example, a failed request to unmark (isFavorite false, success
                // false) leaves each matching row with favorite = true.
                if (it is Schedule && it.activity.id == update.scheduleActivityId) {
                    // On success the favourite equals the requested state; on failure it is set
                    // back to the opposite.
                    it.favorite = if (update.isFavorite) update.success else !update.success
                }
            }
            // Full refresh because every matching row, not one position, may have changed.
            adapter.notifyDataSetChanged()
        }
    }
}
