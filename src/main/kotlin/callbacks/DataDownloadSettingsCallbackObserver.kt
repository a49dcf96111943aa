/*
 * On every emitted value it hides the fragment's loading frame, then shows a long toast. The
 * fragment must still be attached when it fires, or requireContext throws.
 */
package callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.DataDownloadSettingsFragment

/**
 * The data download's answer on its screen: the loading frame goes and a message tells whether
 * the backend took the request (the data then goes to the member's e-mail). The index is the
 * lambda's place among the app's observers and picks nothing here.
 */
class DataDownloadSettingsCallbackObserver(
    private val index: Int,
    private val fragment: DataDownloadSettingsFragment
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.binding.frameLoading.visibility = View.GONE
        Toast.makeText(
            fragment.requireContext(),
            if (value == true) R.string.txt_data_download_requested else R.string.txt_generic_error_message,
            Toast.LENGTH_LONG
        ).show()
    }
}
