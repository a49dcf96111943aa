/*
 * Callback whose invoke makes the given MainDiaryFragment run buildControllers again.
 */
package app.diary.nav

import com.zalnerix.diary.ui.MainDiaryFragment
import app.dialogs.ResultScreenFragment

internal class MainDiaryCloseListener(private val fragment: MainDiaryFragment)
    : ResultScreenFragment.VoidCallback {

    override fun invoke() {
        fragment.buildControllers()
    }
}
