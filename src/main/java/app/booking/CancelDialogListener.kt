/*
 * Dismisses the active dialog, then calls retryReservation(false) on the fragment's view model.
 */
package app.booking

import app.dialogs.ResultScreenFragment

class CancelDialogListener(val fragment: TimetableBookingFragment) :
	ResultScreenFragment.VoidCallback {
	override fun invoke() {
		fragment.let {
			it.activeDialog?.onDismiss()
			it.viewModel.retryReservation(false)
		}
	}
}
