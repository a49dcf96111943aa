/*
 * Filters registration centres by name and publishes the result to
 * SignUpSelectorCenterViewModel.mutableCenterList. An empty query publishes the input list as it
 * is. Otherwise CenterTextFilter scans the list on the IO dispatcher, and the result is assigned
 * after withContext returns, on the calling coroutine's dispatcher.
 */
package app.login.viewmodel2

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CenterFilterJob(
    private val query: String,
    private val viewModel: SignUpSelectorCenterViewModel,
    private val centers: ArrayList<CentersToRegisterItem>
) {

    suspend fun run() {
        if (query.isEmpty()) {
            viewModel.mutableCenterList.value = centers
        } else {
            val filteredList = withContext(Dispatchers.IO) {
                CenterTextFilter(query, centers).run()
            }
            viewModel.mutableCenterList.value = filteredList
        }
    }

    class CenterTextFilter(
        private val query: String,
        private val centers: ArrayList<CentersToRegisterItem>
    ) {

        fun run(): List<CentersToRegisterItem> =
            ArrayList<CentersToRegisterItem>().also { mutable -> addMatchingCenters(mutable) }

        private fun addMatchingCenters(mutable: MutableList<CentersToRegisterItem>) {
            for (center in centers) {
                // The match ignores case, looks for the query anywhere in the name and keeps input
                // order, so "nor" keeps "North Clinic" and "Lenore".
                if (center.name.contains(query, ignoreCase = true)) {
                    mutable.add(center)
                }
            }
        }

    }
}
