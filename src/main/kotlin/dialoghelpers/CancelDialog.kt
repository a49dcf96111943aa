/*
 * Opens a new DiscardChangesDialog, wired to the caller's listener, through the given fragment
 * manager.
 */
package dialoghelpers

import android.content.Context
import androidx.fragment.app.FragmentManager
import dialogs.DiscardChangesDialog

/** Shows the discard-changes question; [listener] hears the member leave without saving. */
fun showCancelDialog(context: Context, fragmentManager: FragmentManager, listener: DiscardChangesDialog.Listener) {
    // The fixed tag lets the fragment manager find the shown dialog.
    DiscardChangesDialog().also { it.listener = listener }.show(fragmentManager, "DISCARD_CHANGES_DIALOG")
}
