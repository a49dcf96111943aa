/*
 * Turns the Boolean outcome of a password change into a ResultScreenFragment over the settings
 * fragment, after hiding its loading frame. The success screen gives its button and its close
 * action the same DataAccessBackListener. The error screen carries a try-again label but no
 * listener.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import app.callbacks.DataAccessBackListener
import app.dialogs.ResultScreenFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.settings.ui.DataAccessSettingsFragment

/**
 * Shows the outcome of a password change on the data access screen (case 25 of the merged
 * observer in app/dispatch3/EventDispatcher): success leaves the screen through the back
 * listener, a failure offers to try again.
 */
class ChangePasswordResultObserver(
    private val id: Int,
    private val fragment: DataAccessSettingsFragment
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        // The loading frame is hidden on both outcomes, before the result screen is built.
        fragment.binding.loadingFrame.visibility = View.GONE
        // Only an explicit true counts as success, and both false and null take the error branch.
        val data = if (value == true) {
            // A single listener instance serves both the button and the close action, so both
            // leave the screen the same way.
            val backListener = DataAccessBackListener(fragment)
            ResultData(
                title = fragment.getString(R.string.txt_ready),
                subtitle = fragment.getString(R.string.txt_password_update_success),
                text1 = fragment.getString(R.string.txt_password_update_success_message_1),
                text2 = fragment.getString(R.string.txt_password_update_success_message_2),
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.SUCCESS,
                listener1 = backListener,
                closeAction = backListener
            )
        } else {
            // No listener1 or closeAction is set, so the try-again button's behaviour is left
            // entirely to ResultScreenFragment.
            ResultData(
                title = fragment.getString(R.string.txt_ops),
                subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                text1 = fragment.getString(R.string.txt_password_update_error_message_1),
                text2 = fragment.getString(R.string.txt_change_password_error_msg),
                textButton1 = fragment.getString(R.string.btn_txt_try_again),
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.ERROR
            )
        }
        // Both outcomes share one tag; only success leaves the screen through the back listener.
        ResultScreenFragment().apply { resultData = data }
            .show(fragment.childFragmentManager, "RESULT_UPDATE_PASSWORD")
    }
}
