/*
 * Confirm handler that finishes the activity hosting the given group video call fragment, and does
 * nothing if the fragment has no activity.
 */
package app.args

import app.dialogs.SingleActionListener
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment

class VideoCallGroupCloseAction(private val fragment: VideoCallGroupFragment) :
    SingleActionListener {
    override fun onConfirm() {
        fragment.activity?.finish()
    }
}
