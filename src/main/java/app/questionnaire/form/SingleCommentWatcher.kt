package app.questionnaire.form

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * Keeps a single-option text question's result in step with its input field.
 */
internal class SingleCommentWatcher(
    private val context: Context,
    private val state: QuestionState,
    private val commentInput: TextInputEditText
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
        s?.run {
            // Only the first option is used; an empty options list throws when a new response is
            // built.
            with(state.question) {
                result = let {
                    if (state.multiple) {
                        // Computed before the text is written back, so it compares the stored
                        // comment with the new input; a missing or empty result counts as changed.
                        update = (result?.getOrNull(0)?.comment?.text != commentInput.text.toString())
                        // An existing result is edited in place rather than replaced, keeping its
                        // ids; clearing the text marks it deleted instead of dropping it.
                        result?.takeIf { it.isNotEmpty() }?.also { result ->
                            result[0].comment?.text = commentInput.text.toString()
                            result[0].isDeleted = TextUtils.isEmpty(commentInput.text.toString())
                        } ?: arrayListOf(
                            FormMapper.FormResponse(
                                idOption = options[0].idOption,
                                comment = FormMapper.CommentResponse(commentInput.text.toString())
                            )
                        )
                    } else {
                        // Without multiple a fresh response is built every time, with no update
                        // flag or deletion.
                        arrayListOf(
                            FormMapper.FormResponse(
                                idOption = options[0].idOption,
                                comment = FormMapper.CommentResponse(commentInput.text.toString())
                            )
                        )
                    }
                }
            }
        }
        // Sent even when the Editable is null, unlike the result update above.
        val buttonIntent = Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH")
        context.sendBroadcast(buttonIntent)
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
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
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
