/*
 * Void callback that, when invoked, has the host MainDiaryFragment call buildControllers.
 */
package app.diary.nav

import com.zalnerix.diary.ui.MainDiaryFragment
import app.dialogs.ResultScreenFragment

internal class MainDiaryDialogListener(private val fragment: MainDiaryFragment)
    : ResultScreenFragment.VoidCallback{

    override fun invoke() {
        fragment.buildControllers()
    }
}
