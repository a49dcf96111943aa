/*
 * Has the same effect as DiarySendPollListener: the progress bar becomes visible before the answer
 * reaches cardsViewModel.sendPollAnswer, and nothing here hides it again.
 */
package app.diary.nav

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.diary.ui.MainDiaryFragment

class DiarySendPollListener3(
    private val fragment: MainDiaryFragment,
) : OnSendCustomPollListener {
    override fun onSendCustomPoll(paramsAnswer: ParamsAnswerPoll) = with(fragment) {
        binding.progressBar.visibility = View.VISIBLE
        cardsViewModel.sendPollAnswer(paramsAnswer)
    }
}
