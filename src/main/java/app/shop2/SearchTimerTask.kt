/*
 * Submits the search box's text, read when the task runs, to the header's delegate.
 */
package app.shop2

import android.text.Editable
import java.util.TimerTask

internal class SearchTimerTask(
    private val searchHeader: SearchHeaderViewHolder,
    private val editable: Editable
) : TimerTask() {
    override fun run() {
        searchHeader.headerShopDelegate.onSearchSubmitted(editable.toString())
    }
}
