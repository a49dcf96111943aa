/*
 * When the result screen's callback fires, skips whichever poll cardsViewModel.currentPollId names
 * at that moment, not one fixed earlier.
 */
package app.diary.nav

import app.dialogs.ResultScreenFragment
import com.zalnerix.diary.ui.MainDiaryFragment

class DiaryDialogReloadListener(
    private val fragment: MainDiaryFragment,
) : ResultScreenFragment.VoidCallback {
    override fun invoke() = with(fragment) {
        cardsViewModel.skipPoll(cardsViewModel.currentPollId)
    }
}
