/*
 * On each value it hides the fragment's loading frame, then either broadcasts the deletion or
 * shows an error toast. The fragment must still be attached, since requireActivity and
 * requireContext throw otherwise.
 */
package callbacks

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment

/**
 * The account deletion's answer: once the backend has deleted it (and this device forgot the
 * session), the app-wide DELETE_ACCOUNT broadcast makes the settings menu sign off and go back to
 * login; a refused deletion only says so.
 */
class DeleteAccountCallbackObserver(
    private val index: Int,
    private val fragment: DeleteAccountSettingsFragment
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.binding.frameLoading.visibility = View.GONE
        // Only true counts as success; null goes down the error path like false.
        if (value == true) {
            fragment.requireActivity().sendBroadcast(
                Intent("com.Zaltalin.TgApp.DELETE_ACCOUNT").setPackage(fragment.requireContext().packageName)
            )
        } else {
            Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        }
    }
}
