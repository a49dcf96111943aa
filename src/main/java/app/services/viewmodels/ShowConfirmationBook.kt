/*
 * Remembers the tapped slot in the view model and asks the UI to show the booking confirmation for
 * it.
 */
package app.services.viewmodels

import app.services.viewmodels.BookServiceViewModel.DetailServiceUiEvent
import com.zalnerix.common.entities.uimodel.services.SlotInTime

class ShowConfirmationBook(
    private val viewModel: BookServiceViewModel,
    private val time: SlotInTime
) {
    operator fun invoke() {
        viewModel.selectedSlot = time
        viewModel.uiEventFlow.value =
            DetailServiceUiEvent(showConfirmBook = true, slotSelected = time)
    }
}
