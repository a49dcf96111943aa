/*
 * Callback that, when invoked, launches a coroutine in the scope k2_2.O returns for the fragment's
 * cardsViewModel and calls requestChangeWantPolls(false) inside it.
 */
package app.diary.nav

import androidx.compose.ui.platform.k2_2
import com.zalnerix.diary.ui.MainDiaryFragment
import app.dialogs.ResultScreenFragment
import kotlinx.coroutines.launch

internal class MainDiaryRefreshListener(private val fragment: MainDiaryFragment)
    : ResultScreenFragment.VoidCallback {

    override fun invoke() {
        val viewModel = fragment.cardsViewModel
        k2_2.O(viewModel).launch {
            viewModel.requestChangeWantPolls(false)
        }
    }
}
