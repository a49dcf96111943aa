/*
 * Sends the whole search text to the holder's delegate through onSelected after each edit, and
 * ignores the two earlier callbacks.
 */
package app.ui.click

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val holder: SearchHeaderHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches onSelected as the string "null", through Kotlin's nullable
        // toString.
        holder.delegate.onSelected(s.toString())
    }
}
