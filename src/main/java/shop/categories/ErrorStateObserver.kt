package shop.categories

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import app.dialogs.ResultScreenFragment

/**
 * Listens for changes in the load state and triggers the appropriate actions based on the state of the content being loaded.
 * If there is an error with any of the append, prepend, or refresh states, it displays a try-again dialog to the user.
 *
 * @param fragment The fragment associated with the shop.
 */
class ErrorStateObserver(private val fragment: CategoriesShopFragment) :
    (CombinedLoadStates) -> Unit {
    override fun invoke(load: CombinedLoadStates) {
        // An error in any of the three directions shows the dialog. A new dialog is shown for
        // every emission that carries an error.
        if (load.append is LoadState.Error ||
            load.prepend is LoadState.Error ||
            load.refresh is LoadState.Error
        ) {
            // With cancelable false, the user can only leave through retry or the close action.
            val resultData = ResultData(
                title = fragment.getString(R.string.txt_ops),
                titleText = fragment.getString(R.string.txt_something_didnt_go_well),
                subtitle1 = fragment.getString(R.string.txt_msg_modal_error_try_again),
                text1 = fragment.getString(R.string.btn_txt_try_again),
                cancelable = false,
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.ERROR,
            ).apply {
                // Retry reloads the products, and close goes back.
                setListener1(RetryClickListener(fragment))
                setCloseAction(BackClickListener(fragment))
            }
            val dialogResultScreen = ResultScreenFragment().apply {
                this.resultData = resultData
            }
            // The tag is fixed, but it does not stop a second dialog from being shown.
            dialogResultScreen.show(fragment.parentFragmentManager, "TRY_AGAIN_DIALOG")
        }
    }
}
