package app.questionnaire.form

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

/**
 * Recomputes the whole commented-option result on every edit of any comment field and notifies the
 * finish button.
 */
class OptionCommentWatcher(
    private val state: CheckBoxCommentState,
    private val context: Context
) : TextWatcher {
    /**
     * This method is called to notify you that, somewhere within
     * `s`, the text has been changed.
     * It is legitimate to make further changes to `s` from
     * this callback, but be careful not to get yourself into
     * an infinite loop, because any changes you make will cause
     * this method to be called again recursively.
     * (You are not told where the change took place because other
     * afterTextChanged methods may already have made other changes
     * and invalidated the offsets.  But if you need to know here,
     * you can use [Spannable.setSpan] in [ ][.onTextChanged] to mark your place and then look up
     * from here where the span ended up.
     *
     * @param s the Editable to watch for changes
     */
    override fun afterTextChanged(s: Editable?) {
        // A null Editable skips both the recompute and the broadcast.
        s?.run {
            state.question.result = state.collectResponses()
            val buttonIntent = Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH")
            context.sendBroadcast(buttonIntent)
        }
    }

    /**
     * This method is called to notify you that, within `s`,
     * the `count` characters beginning at `start`
     * are about to be replaced by new text with length `after`.
     * It is an error to attempt to make changes to `s` from
     * this callback.
     *
     * @param s       the view's text prior to the edit
     * @param start   the offset of the start of the range of the text being
     * modified
     * @param count   the length of the range of text being modified
     * @param after   the length of the replacement text that will replace the
     * changed range
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to track here
    }

    /**
     * This method is called to notify you that, within `s`,
     * the `count` characters beginning at `start`
     * have just replaced old text that had length `before`.
     * It is an error to attempt to make changes to `s` from
     * this callback.
     *
     * @param s      the view's text after the oldLayout
     * @param start  the offset of the start of the range of the text being
     * modified
     * @param before the length of the range of text that has been replaced
     * @param count  the length of the replacement text that has replaced
     * the changed range
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to track here
    }

}
