/*
 * Does the same as DiaryClosePollListener: the clicked poll's id goes straight to
 * cardsViewModel.closePoll.
 */
package app.diary.nav

import com.zalnerix.common.entities.api.polls.OnClickClose
import com.zalnerix.diary.ui.MainDiaryFragment

class DiaryClosePollListener2(
    private val fragment: MainDiaryFragment,
) : OnClickClose {
    override fun onClick(idPoll: String) = with(fragment) {
        cardsViewModel.closePoll(idPoll)
    }
}
