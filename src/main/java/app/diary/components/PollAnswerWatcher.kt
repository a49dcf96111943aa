/*
 * Reacts to edits in a poll answer field. After each change it asks the PollQuestionHolder for the
 * current answer. When an answer is selected, it broadcasts that answer inside this app under the
 * POLL_ANSWERS extra, so every keystroke can send one broadcast.
 */
package app.diary.components

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.databinding2.DynamicFormItemBinding

class PollAnswerWatcher(
    private val pollHolder: PollQuestionHolder,
    private val parentView: DynamicFormItemBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            pollHolder.buildAnswer()?.let { pollQuestionAndAnswer ->
                parentView.root.context.sendBroadcast(Intent("com.Zaltalin.TgApp.CHECK_POLL").also {
                    // setPackage limits delivery to receivers in this app's own package.
                    it.setPackage(parentView.root.context.packageName)
                    it.putExtra("POLL_ANSWERS", pollQuestionAndAnswer)
                })
            }
        }
    }
}
