/*
 * Result-screen callback that triggers a back press on the host activity and then finishes it,
 * when attached.
 */
package app.callbacks

import app.dialogs.ResultScreenFragment
import com.zalnerix.settings.ui.DataDownloadSettingsFragment

class DataDownloadBackListener(private val fragment: DataDownloadSettingsFragment) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.activity?.onBackPressed()
        fragment.activity?.finish()
    }
}
