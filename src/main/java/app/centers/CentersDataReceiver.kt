package app.centers

import com.zalnerix.common.entities.api.CentersData
import app.viewmodels.SelectMyCenterComposeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Stores the chosen center in the view model and publishes a new state holding it.
 */
class CentersDataReceiver(private val viewModel: SelectMyCenterComposeViewModel) : Lambda<Unit>(1), Function1<CentersData, Unit> {
    /**
     * The selected center is written before the state is published, so anything reading the view
     * model after this sees a matching value.
     */
    override fun invoke(centerData: CentersData) {
        viewModel.selectedCenter = centerData
        val filterCenters = viewModel.filteredCenters
        val listCenters = viewModel.centersListFull
        // Both leading flags are set to false, and the full and filtered lists are carried over
        // unchanged.
        viewModel.mutableState.value = SelectMyCenterComposeViewModel.State(
            false,
            false,
            listCenters,
            filterCenters,
            centerData
        )
    }
}
