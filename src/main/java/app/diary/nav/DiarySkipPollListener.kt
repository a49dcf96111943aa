/*
 * Handles a skip click for the given poll. It shows the fragment's progress bar, then asks
 * cardsViewModel.skipPoll to skip that id.
 */
package app.diary.nav

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSkipPollListener
import com.zalnerix.diary.ui.MainDiaryFragment

class DiarySkipPollListener(
    private val fragment: MainDiaryFragment,
) : OnSkipPollListener {
    override fun onClickSkipPoll(idPoll: String) = with(fragment) {
        binding.progressBar.visibility = View.VISIBLE
        cardsViewModel.skipPoll(idPoll)
    }
}
