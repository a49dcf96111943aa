/*
 * Derives the slots and professionals to display from the view model's cached schedule, keeping
 * only slots whose staff id is in processedIds and flagging those professionals as selected.
 */
package app.services.viewmodels

import com.zalnerix.common.entities.uimodel.services.SlotsAndProfessionals

class FilterSlotsInTime(private val viewModel: BookServiceViewModel) {
    operator fun invoke(): SlotsAndProfessionals {
        val slotsAndProfessional = viewModel.slotsAndProfessionals
            ?: return SlotsAndProfessionals(emptyList(), emptyList())
        // No staff chosen means no filtering, so the cached object is returned as is.
        if (viewModel.processedIds.isEmpty()) return slotsAndProfessional
        val slotsInTime =
            slotsAndProfessional.slotsInTime.filter { it.idStaff in viewModel.processedIds }
        val professionals =
            slotsAndProfessional.professionals.map { it.copy(isSelected = it.idStaff in viewModel.processedIds) }
        // When none of the selected staff has slots, all slots are shown
        return SlotsAndProfessionals(
            slotsInTime = slotsInTime.ifEmpty { slotsAndProfessional.slotsInTime },
            professionals = professionals
        )
    }
}
