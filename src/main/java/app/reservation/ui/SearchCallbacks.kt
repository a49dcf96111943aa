package app.reservation.ui

import app.media.ProfileUploadCallback
import weekselector.DaySelectionListener

internal class SearchCallbacks(
    private val holder: ScheduleSearchViewHolder,
    private val headerList: ArrayList<HeaderAuxData>
) : ProfileUploadCallback, DaySelectionListener {
    override fun onDaySelected(dateText: String) {
        // Stores the picked day as the first header's current date before reporting it.
        headerList[0].currentDate = dateText
        holder.listener.onDateChanged(dateText, false)
    }

    override fun onUploadStarted() {
        // Start and finish differ only in the boolean passed with a null date.
        holder.listener.onDateChanged(null, false)
    }

    override fun onUploadFinished() {
        holder.listener.onDateChanged(null, true)
    }
}
