/*
 * Renders a staff search field and keeps a caller-owned query string in step with it. Each text
 * change is written into searchState. The view model is then asked to set its staff info from that
 * text and the poll's staffAvailable list.
 */
package app.poll2

import app.diary.viewmodel.PollRewardsViewModel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.DrawSearchField
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.PollDataItem

class StaffSearchSection(
    private val searchState: MutableState<String>,
    private val item: PollDataItem,
    private val viewModel: PollRewardsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The field's text comes from searchState rather than view model state, so the callback
        // updates it directly before calling setStaffInfo.
        DrawSearchField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            searchBy = "",
            searchText = searchState.value,
            textHint = stringResource(id = R.string.txt_search_staff),
            onSearchTextChanged = { text ->
                searchState.value = text
                viewModel.setStaffInfo(text, item.staffAvailable)
            }
        )
    }
}
