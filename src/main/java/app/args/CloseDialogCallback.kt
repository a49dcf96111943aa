/*
 * Close action for the result dialog: it sends a back press to the fragment's activity and does
 * nothing when there is no activity.
 */
package app.args

import app.dialogs.ResultScreenFragment
import com.zalnerix.chat.ui.fragments.ConversationFragment

internal class CloseDialogCallback(private val fragment: ConversationFragment) :
    ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
