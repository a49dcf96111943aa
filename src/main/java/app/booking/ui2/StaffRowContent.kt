/*
 * Fills a lazy list with a leading item, one row per staff entry drawn by StaffItemRenderer, and a
 * trailing item, both taken from ServiceListContent.
 */
package app.booking.ui2

import androidx.compose.foundation.lazy.LazyListScope
import com.zalnerix.common.entities.uimodel.services.StaffUI

class StaffRowContent(
    private val staffList: List<StaffUI>,
    private val tint: Long,
    private val contentFlags: Int,
    private val onStaffSelected: (String, Boolean) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.Content()

    fun LazyListScope.Content() {
        item(content = ServiceListContent.itemOneContent)

        items(
            count = staffList.size,
            contentType = StaffItemKeyLookup(staffList) { null },
            itemContent = {
                StaffItemRenderer(
                    staffList = staffList,
                    tint = tint,
                    contentFlags = contentFlags,
                    onStaffSelected = onStaffSelected
                ).apply { this@items.Content(it) }
            }
        )

        item(content = ServiceListContent.itemTwoContent)
    }
}
