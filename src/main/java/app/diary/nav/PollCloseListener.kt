/*
 * Close handler for a poll that asks the fragment's cardsViewModel to remove the poll with the
 * given id.
 */
package app.diary.nav

import com.zalnerix.common.entities.api.polls.OnClickClose
import com.zalnerix.diary.ui.MainDiaryFragment

internal class PollCloseListener(private val fragment: MainDiaryFragment): OnClickClose {
    override fun onClick(idPoll: String) {
        fragment.cardsViewModel.removePoll(idPoll)
    }
}
