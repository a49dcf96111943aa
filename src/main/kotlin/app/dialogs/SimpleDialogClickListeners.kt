/*
 * Click handlers for SimpleDialogFragment's two buttons. Each one calls its callback on the data's
 * listener, if one is set, and then dismisses, so the listener runs while the dialog is still
 * shown.
 */
package app.dialogs

import android.view.View

/**
 * SimpleDialogFragment's cancel button: tells the data's listener and closes the dialog. The kind
 * is the merged-lambda index its caller passes (only 0 is used).
 */
class CancelClickListener(
    private val kind: Int,
    private val dialog: SimpleDialogFragment,
    private val data: DialogConfirmationData
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no listener set, the click only closes the dialog.
        data.listener?.onDismiss()
        dialog.dismiss()
    }
}

/**
 * SimpleDialogFragment's accept button: tells the data's listener and closes the dialog.
 */
class AcceptClickListener(
    private val kind: Int,
    private val dialog: SimpleDialogFragment,
    private val data: DialogConfirmationData
) : View.OnClickListener {
    override fun onClick(view: View) {
        data.listener?.onConfirm()
        dialog.dismiss()
    }
}
