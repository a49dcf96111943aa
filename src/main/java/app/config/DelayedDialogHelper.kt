package app.config

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import app.dialogs.LoadingDialog

/**
 * Shows a LoadingDialog of the given type and closes it by itself after a fixed delay, unless
 * dismissed earlier.
 */
class DelayedDialogHelper(
    private val fragmentManager: FragmentManager,
    private val dialogType: Int
) {
    private var dialog: LoadingDialog? = null
    private val delaySeconds: Long = 20

    fun showDelayed() {
        // Clearing first means dialog is always null below, so each call replaces any dialog
        // already shown.
        dismissDialog() // Por si ya hay uno

        if (dialog == null) {
            dialog = LoadingDialog.newInstance(dialogType).apply {
                show(this@DelayedDialogHelper.fragmentManager, null)
            }

            // The posted dismissal closes whatever dialog is current when it fires, so an earlier
            // timer can close a dialog shown by a later call.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissDialog()
            }, delaySeconds * 1000)
        }
    }

    @Suppress("DEPRECATION")
    fun dismissDialog() {
        // Dismissing after state is saved would throw; in that case the dialog is dismissed
        // allowing state loss.
        if (dialog?.isAdded == true && dialog?.fragmentManager?.isStateSaved != true) {
            dialog?.dismiss()
        } else if (dialog?.isAdded == true) {
            dialog?.dismissAllowingStateLoss()
        }
        dialog = null
    }
}
