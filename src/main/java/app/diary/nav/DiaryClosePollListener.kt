/*
 * Forwards a poll's close click to the fragment's cardsViewModel.closePoll, passing the poll id
 * unchanged.
 */
package app.diary.nav

import com.zalnerix.common.entities.api.polls.OnClickClose
import com.zalnerix.diary.ui.MainDiaryFragment

class DiaryClosePollListener(
    private val fragment: MainDiaryFragment,
) : OnClickClose {
    override fun onClick(idPoll: String) = with(fragment) {
        cardsViewModel.closePoll(idPoll)
    }
}
