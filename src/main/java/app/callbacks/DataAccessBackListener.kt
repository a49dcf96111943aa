/*
 * Result-screen callback that goes back through the host activity's back press, doing nothing when
 * detached.
 */
package app.callbacks

import app.dialogs.ResultScreenFragment
import com.zalnerix.settings.ui.DataAccessSettingsFragment

class DataAccessBackListener(private val fragment: DataAccessSettingsFragment) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
