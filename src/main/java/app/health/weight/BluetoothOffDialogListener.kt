/*
 * Routes a two-action dialog's choices to the WeighFragment passed in at construction.
 */
package app.health.weight

import app.dialogs.TwoActionListener
import com.zalnerix.health.ui.fragments.WeighFragment

class BluetoothOffDialogListener(val fragment: WeighFragment) : TwoActionListener {

    /**
     * Behaves the same as WeighDialogListener: confirm requests permissions, dismiss finishes the
     * activity.
     */
    override fun onConfirm() {
        fragment.requestPermissions()
    }

    override fun onDismiss() {
        // Activity is null when the fragment is not attached, and in that case dismissing does
        // nothing.
        fragment.activity?.finish()
    }
}
