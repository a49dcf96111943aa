/*
 * Skip handler for a poll. It first makes the fragment's contentFlBlock visible, then asks
 * cardsViewModel to skip the poll with the given id.
 */
package app.diary.nav

import android.view.View
import android.widget.FrameLayout
import com.zalnerix.common.entities.api.polls.OnSkipPollListener
import com.zalnerix.diary.ui.MainDiaryFragment

internal class PollSkipListener(private val fragment: MainDiaryFragment): OnSkipPollListener {

    override fun onClickSkipPoll(idPoll: String) {
        (fragment.binding.contentFlBlock as FrameLayout).visibility = View.VISIBLE
        fragment.cardsViewModel.requestSkipPoll(idPoll)
    }

}
