/*
 * Shows the member's name above a two-tab row and holds no state of its own, so the caller must
 * pass each index it receives through onSelectTab back in as selectedTabIndex for the highlight to
 * move.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TabRow
import com.proyecto.sportclub.custom.R
import theme.titleTextStyle

/**
 * The member's name over the profile's two tabs, progress (0) and activity (1); a tap reports the
 * tab's index to [onSelectTab].
 */
@Composable
fun ProfileTabs(
    profileName: String,
    selectedColor: Color,
    selectedTabIndex: Int,
    onSelectTab: (Int) -> Unit
) {
    Column {
        Text(text = profileName, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = titleTextStyle())
        Spacer(modifier = Modifier.height(8.dp))
        // The list's order fixes the indices, progress first as 0 and activity as 1, and the
        // colour is passed as Color.value, the packed ULong, not as a Color.
        TabRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            listTabs = listOf(
                stringResource(R.string.txt_tab_profile_progress) to true,
                stringResource(R.string.txt_tab_profile_activity) to true
            ),
            selectedTabIndex = selectedTabIndex,
            backgroundColor = selectedColor.value,
            onClickTab = onSelectTab
        )
    }
}
