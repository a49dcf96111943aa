/*
 * Sends a custom poll answer through the fragment. The progress bar is made visible first, then
 * the answer goes unchanged to cardsViewModel.sendPollAnswer.
 */
package app.diary.nav

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.diary.ui.MainDiaryFragment

class DiarySendPollListener(
    private val fragment: MainDiaryFragment,
) : OnSendCustomPollListener {
    override fun onSendCustomPoll(paramsAnswer: ParamsAnswerPoll) = with(fragment) {
        binding.progressBar.visibility = View.VISIBLE
        cardsViewModel.sendPollAnswer(paramsAnswer)
    }
}
