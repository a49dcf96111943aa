/*
 * Dialog listener for WeighFragment. Confirm calls the fragment's requestPermissions, and dismiss
 * finishes its activity if one is attached.
 */
package app.health.weight

import app.dialogs.TwoActionListener
import com.zalnerix.health.ui.fragments.WeighFragment

class WeighDialogListener(val fragment: WeighFragment) : TwoActionListener {

    override fun onConfirm() {
        fragment.requestPermissions()
    }

    override fun onDismiss() {
        fragment.activity?.finish()
    }
}
