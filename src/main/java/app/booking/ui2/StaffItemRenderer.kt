/*
 * Renders the staff entry at a given index as a PlayerRow. Name, photo and selection come from
 * StaffUI, and the row color comes from tint read as an ARGB Long.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.PlayerRow
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.uimodel.services.StaffUI

class StaffItemRenderer(
    private val staffList: List<StaffUI>,
    private val tint: Long,
    private val contentFlags: Int,
    private val onStaffSelected: (String, Boolean) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val staffUi = staffList[index]
        PlayerRow(
            modifier = Modifier.padding(
                start = 2.dp,
                end = 14.dp,
                top = 0.dp
            ),
            color = Color(tint),
            name = staffUi.staffName,
            photo = staffUi.urlPhoto,
            selected = staffUi.isSelected,
            onClick = StaffSelectedHandler(onStaffSelected, staffUi)
        )
    }
}
