/*
 * Wraps a platform AlertDialog in a DialogFragment; its only outward call is the listener's
 * onAccept, from the positive button.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.proyecto.sportclub.custom.R

/**
 * Asks whether to leave a screen whose changes are not saved; accepting hands on to [listener]
 * (the calendar log's detail leaves without saving), cancelling keeps the screen.
 */
class DiscardChangesDialog : DialogFragment() {

    interface Listener {
        fun onAccept()
    }

    /**
     * Set by the caller before showing; while it is null, accepting just closes the dialog.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.txt_discard_changes)
            .setPositiveButton(R.string.btn_txt_discard_changes) { _, _ -> listener?.onAccept() }
            .setNegativeButton(R.string.btn_txt_cancel, null)
            .create()
}
