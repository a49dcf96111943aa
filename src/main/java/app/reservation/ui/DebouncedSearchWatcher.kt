/*
 * Debounces search input from a text field and reports each accepted query one second later with
 * its accents removed. It shares the holder's searchTimer: every text change cancels any pending
 * search first, so only the last accepted query within the delay reaches the listener. The first
 * header entry holds the last accepted text.
 */
package app.reservation.ui

import android.text.Editable
import android.text.TextWatcher

import java.text.Normalizer
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

internal class DebouncedSearchWatcher(
    private val holder: ScheduleSearchViewHolder,
    private val headerList: ArrayList<HeaderAuxData>
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val queryText: String = s.toString()
        if (headerList[0].text != queryText) {
            // Only an empty query (clearing the search) or one of at least 3 characters is stored
            // and scheduled; typing "ab" schedules nothing.
            if (queryText.isEmpty() || queryText.length >= 3) {
                headerList[0].text = queryText
                holder.searchTimer = Timer()
                holder.searchTimer?.schedule(object : TimerTask() {
                    // Runs on the Timer's own thread and reads the stored header text at that
                    // moment; NFD splits "Café" into "Cafe" plus a combining accent, which the
                    // pattern then removes.
                    override fun run() {
                        // Strip diacritics before searching
                        val normalized = Normalizer.normalize(headerList[0].text, Normalizer.Form.NFD)
                        holder.listener.onSearchTextChanged(
                            Pattern.compile("\\p{Mn}+").matcher(normalized).replaceAll("")
                        )
                    }
                }, 1000)
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        holder.searchTimer?.cancel()
    }
}
