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
        holder.listener.showMessage(dateText, false)
    }

    override fun onUploadStarted() {
        // Start and finish differ only in the boolean passed with a null message.
        holder.listener.showMessage(null, false)
    }

    override fun onUploadFinished() {
        holder.listener.showMessage(null, true)
    }
}
