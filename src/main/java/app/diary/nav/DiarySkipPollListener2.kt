/*
 * Works like DiarySkipPollListener: the progress bar is shown before cardsViewModel.skipPoll
 * receives the clicked poll's id.
 */
package app.diary.nav

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSkipPollListener
import com.zalnerix.diary.ui.MainDiaryFragment

class DiarySkipPollListener2(
    private val fragment: MainDiaryFragment,
) : OnSkipPollListener {
    override fun onClickSkipPoll(idPoll: String) = with(fragment) {
        binding.progressBar.visibility = View.VISIBLE
        cardsViewModel.skipPoll(idPoll)
    }
}
