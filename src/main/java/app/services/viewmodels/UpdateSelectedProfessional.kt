/*
 * Toggles one staff member in the view model's processedIds and republishes the filtered slots.
 * The selected flag is the state before the tap: true removes the id, and false adds it.
 */
package app.services.viewmodels

import app.services.viewmodels.BookServiceViewModel.DetailServiceUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSelectedProfessional(
    private val selected: Boolean,
    private val viewModel: BookServiceViewModel,
    private val staffId: String
) {
    suspend operator fun invoke() {
        if (selected) viewModel.processedIds.remove(staffId)
        else viewModel.processedIds.add(staffId)
        viewModel.uiStateFlow.value = DetailServiceUiState(
            slotAndProfessionals = withContext(Dispatchers.Default) {
                FilterSlotsInTime(viewModel)()
            }
        )
    }
}
