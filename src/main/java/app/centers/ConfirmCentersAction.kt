/*
 * Saves the view model's selected center through its repository when one is set, then always calls
 * the confirmation callback, even with no selection.
 */
package app.centers

import app.viewmodels.SelectMyCenterComposeViewModel
import kotlin.jvm.internal.Lambda

class ConfirmCentersAction(
    private val viewModel: SelectMyCenterComposeViewModel,
    private val onConfirmed: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.selectedCenter?.let { center ->
            viewModel.centersRepository.saveSelectedCenter(center)
        }
        onConfirmed()
    }
}
