/*
 * Debounces the header search box. Every edit cancels the pending timer, and afterTextChanged
 * schedules a new task 1.5 seconds out, so only the last edit in a burst searches. The task runs
 * on the Timer's own thread, hides the keyboard and sends the normalized text with the current
 * routine filter.
 */
package app.training.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import app.config.DateUtils
import java.util.Timer
import java.util.TimerTask

class SearchTextWatcher(
    private val holder: FilterHeaderViewHolder
) : TextWatcher {

    class SearchDebounceTask(
        private val holder: FilterHeaderViewHolder
    ) : TimerTask() {
        /**
         * Reads selectedRoutineId and the text when it runs, so a filter chosen during the wait is
         * included.
         */
        override fun run() {
            val imm = holder.itemView.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(holder.itemView.windowToken, 0)

            holder.delegate.onSearchChanged(
                holder.selectedRoutineId,
                DateUtils.normalize(holder.searchInput.text.toString())
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        holder.searchTimer?.cancel()
    }

    override fun afterTextChanged(s: Editable?) {
        with(holder) {
            searchTimer?.cancel()
            // A new Timer is needed because a cancelled Timer can't schedule again.
            searchTimer = Timer()
            // Waits until typing pauses before running the search
            searchTimer?.schedule(SearchDebounceTask(this), 1500L)
        }
    }
}
