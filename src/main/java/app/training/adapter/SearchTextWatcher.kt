/*
 * Debounces note edits for an ExerciseViewHolder through its shared debounceTimer. Every change
 * cancels the pending timer, and afterTextChanged schedules a fresh task for 2000 ms later. That
 * task hides the keyboard and reports the note through onSerieNoteChanged.
 */
package app.training.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import app.training.listener.SerieDetailListener
import java.util.Timer
import java.util.TimerTask

class SearchTextWatcher(
    private val holder: ExerciseViewHolder,
    private val callback: SerieDetailListener
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling here as well stops a report from firing in the middle of an edit.
        holder.debounceTimer?.cancel()
    }

    override fun afterTextChanged(s: Editable?) {
        holder.debounceTimer?.cancel()

        // Report the text only once typing has paused for two seconds
        holder.debounceTimer = Timer()

        // The task keeps the Editable itself, so the text is read when the task runs; a null
        // Editable is reported as an empty string.
        val task = DelayedSearchTask(holder, callback, s)
        holder.debounceTimer?.schedule(task, 2000)
    }

    class DelayedSearchTask(
        private val holder: ExerciseViewHolder,
        private val callback: SerieDetailListener,
        private val editable: Editable?
    ) : TimerTask() {
        /**
         * Runs on the Timer's own background thread, not the thread that scheduled it.
         */
        override fun run() {
            val v = holder.binding.root
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            callback.onSerieNoteChanged(editable?.toString() ?: "")
        }
    }
}
