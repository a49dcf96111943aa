/*
 * When the result screen's callback fires, rebuilds the fragment's controllers through its
 * buildControllers.
 */
package app.diary.nav

import app.dialogs.ResultScreenFragment
import com.zalnerix.diary.ui.MainDiaryFragment

class DiaryDialogRefreshListener(
    private val fragment: MainDiaryFragment,
) : ResultScreenFragment.VoidCallback {
    override fun invoke() = with(fragment) {
        buildControllers()
    }
}
