package app.reservation.ui

import app.media.ProfileUploadCallback

internal class SearchCallbacks(
    private val holder: ScheduleSearchViewHolder,
    private val headerList: ArrayList<HeaderAuxData>
) : ProfileUploadCallback {
    override fun onQuerySubmitted(query: String) {
        // Stores the submitted value as the first header's current date before reporting it.
        headerList[0].currentDate = query
        holder.listener.showMessage(query, false)
    }

    override fun onUploadStarted() {
        // Start and finish differ only in the boolean passed with a null message.
        holder.listener.showMessage(null, false)
    }

    override fun onUploadFinished() {
        holder.listener.showMessage(null, true)
    }
}
