/*
 * Callback that resubmits the poll answer held in the fragment's cardsViewModel. When answerParams
 * is null, invoking it does nothing.
 */
package app.diary.nav

import com.zalnerix.diary.ui.MainDiaryFragment
import app.dialogs.ResultScreenFragment

internal class PollAnswerListener(private val fragment: MainDiaryFragment)
    : ResultScreenFragment.VoidCallback{

    override fun invoke() {
        fragment.cardsViewModel.answerParams?.let {
            fragment.cardsViewModel.requestAnswerPoll(it)
        }
    }
}
