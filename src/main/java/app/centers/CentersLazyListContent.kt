/*
 * Builds the rows of a lazy list for choosing a center. The header, title, message and search
 * field come first, then one row per center. The user's own centers are shown when there are any;
 * otherwise `otherCenters` is shown; if both are null or empty, only the header rows remain.
 * Selection is shown by matching ids against `selectedCenter`.
 */
package app.centers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList

/**
 * Implements `(LazyListScope) -> Unit`, so an instance can be passed directly as the content
 * lambda of a lazy list.
 */
class CentersLazyListContent(
    private val centers: CentersDataList?,
    private val otherCenters: CentersDataList?,
    private val showHeader: Boolean,
    private val onHeaderRefresh: () -> Unit,
    private val searchQuery: String?,
    private val onSearchChanged: (String) -> Unit,
    private val changed: Int,
    private val selectedCenter: CentersData?,
    private val contentColor: Long,
    private val onCenterSelected: (CentersData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {

        // The rows are added in call order, so this header is always the first row.
        listScope.item(content = QrIconContent(showHeader = showHeader, onHeaderRefresh = onHeaderRefresh))

        listScope.item(content = CenterListItems.myCentersTitle)
        listScope.item(content = CenterListItems.myCentersMessage)


        // A null `searchQuery` becomes an empty string; `changed` is passed through to the search
        // row unchanged.
        listScope.item(content = CenterSearchItemLambda(
            changed = changed,
            query = searchQuery.orEmpty(),
            onQueryChange = onSearchChanged
        ))
        // Own centers take precedence; the other list is only shown when there are none
        if (!centers.isNullOrEmpty()) {
            // A row is selected when its id equals the selected center's id. When `selectedCenter`
            // is null, the comparison is false and no row is selected.
            listScope.items(centers) { center ->
                val selected = selectedCenter?.id == center.id
                CenterItem(
                    center = center,
                    selected = selected,
                    color = contentColor,
                    onCenterClick = onCenterSelected
                )
            }
        } else if (!otherCenters.isNullOrEmpty()) {
            listScope.items(otherCenters) { center ->
                val selected = selectedCenter?.id == center.id
                CenterItem(
                    center = center,
                    selected = selected,
                    color = contentColor,
                    onCenterClick = onCenterSelected
                )
            }
        }
    }
}
