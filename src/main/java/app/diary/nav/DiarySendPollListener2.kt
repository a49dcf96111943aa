/*
 * Takes the same steps as DiarySendPollListener: it shows the fragment's progress bar, then passes
 * the answer to cardsViewModel.sendPollAnswer, and this class never hides the bar.
 */
package app.diary.nav

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.diary.ui.MainDiaryFragment

class DiarySendPollListener2(
    private val fragment: MainDiaryFragment,
) : OnSendCustomPollListener {
    override fun onSendCustomPoll(paramsAnswer: ParamsAnswerPoll) = with(fragment) {
        binding.progressBar.visibility = View.VISIBLE
        cardsViewModel.sendPollAnswer(paramsAnswer)
    }
}
