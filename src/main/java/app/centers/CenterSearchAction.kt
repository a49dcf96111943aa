/*
 * Handles each search-field edit. It stores the text in the shared query state, filters the view
 * model's full center list by name, and publishes the result as a new State. A loading state is
 * posted first, then a state holding the filtered list and the current selection.
 */
package app.centers

import com.zalnerix.common.entities.api.CentersDataList
import androidx.compose.runtime.MutableState
import app.viewmodels.SelectMyCenterComposeViewModel
import app.viewmodels.SelectMyCenterComposeViewModel.State
import com.proyecto.sportclub.custom.R
import app.logging.recordException

/**
 * Implements the function type so an instance can be passed straight in as the search field's
 * onValueChange.
 */
class CenterSearchAction(
    private val viewModel: SelectMyCenterComposeViewModel,
    private val searchQuery: MutableState<String>
) : (String) -> Unit {
    override fun invoke(searchText: String) {
        searchQuery.value = searchText
        viewModel.run {
            val centersRepository = this.centersRepository
            val stateData = this.mutableState

            stateData.value = State(loading = true)
            filteredCenters = CentersDataList()
            val listCenters = CentersDataList()

            try {
                // An empty query restores the whole list. Matching ignores case, so "ma" keeps
                // both "Madrid" and "Roma".
                val centers = if (searchText.isEmpty()) {
                    centersListFull ?: CentersDataList()
                } else {
                    (centersListFull ?: CentersDataList()).filter { it.name.contains(searchText, true) }
                }
                listCenters.addAll(centers)
            } catch (e: Exception) {
                val exeMap = mapOf<String, String>(
                    "idTgCustom" to context.getString(R.string.idTgCustom),
                    "idCenter" to centersRepository.getCenterId(),
                    "centerName" to centersRepository.getCenterName()
                )
                recordException(e, exeMap)
            }
            filteredCenters = listCenters

            val centers = CentersDataList().apply { addAll(listCenters) }
            stateData.value =
                State(
                    filterCenters = centers,
                    cencterSelected = this.selectedCenter
                )
        }
    }
}
