/*
 * Loads the centres for SelectMyCenterComposeViewModel by writing straight into its public fields
 * and state flow. The state first goes to loading, and the repository call runs on the IO
 * dispatcher. On success, the full list and a selected centre rebuilt from stored preferences are
 * saved, and then a single State holding both is emitted. On failure, a State with only
 * requestError set replaces the loading state.
 */
package app.viewmodels

import apiresult.Result
import com.zalnerix.common.entities.api.CentersData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCentersCoroutine(private val viewModel: SelectMyCenterComposeViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = SelectMyCenterComposeViewModel.State(loading = true)
        val result = withContext(Dispatchers.IO) {
            viewModel.centersRepository.getListCenters()
        }
        if (result is Result.Success) {
            viewModel.centersListFull = result.data
            val centerEntity = viewModel.centersRepository.selectedCenterPreferences
            // The address comes from preferences under centerAddressKey; a missing or null entry
            // becomes "".
            val centerAddress =
                centerEntity.preferences.getString(centerEntity.centerAddressKey, "") ?: ""
            val center = CentersData(
                centerId = centerEntity.centerId.toInt(),
                centerName = centerEntity.centerName,
                centerAddress = centerAddress
            )
            viewModel.selectedCenter = center
            // A fresh State resets loading to false, because every other field takes its default.
            viewModel.mutableState.value = SelectMyCenterComposeViewModel.State(
                listCenters = viewModel.centersListFull,
                cencterSelected = viewModel.selectedCenter
            )
        } else if (result is Result.Failure) {
            viewModel.mutableState.value = SelectMyCenterComposeViewModel.State(
                requestError = true
            )
        }
    }
}
