/*
 * Draws the profile section header as a lazy-list item: a padded title, an 8 dp gap, then a
 * two-tab row for progress and activity. The selected tab index lives in the MutableState supplied
 * by the caller. The row reads that state to show the current tab and writes taps back into it, so
 * the caller sees the change and recomposes.
 */
package app.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TabRow
import app.ui.titleTextStyle
import com.proyecto.sportclub.custom.R

class ProfileTabsItem(
    private val title: String,
    private val animationDuration: Long,
    private val selectedTab: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = title,
            modifier =
                Modifier.padding(
                    start = dimensionResource(R.dimen.margin_left),
                    top = dimensionResource(R.dimen.margin_vertical),
                    end = dimensionResource(R.dimen.margin_right),
                    bottom = dimensionResource(R.dimen.margin_general_low),
                ),
            style = titleTextStyle(),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // List order fixes the tab indices stored in selectedTab: 0 is progress and 1 is activity,
        // so reordering these entries changes what each stored index means.
        val titleTabs =
            listOf(
                stringResource(R.string.txt_tab_profile_progress) to true,
                stringResource(R.string.txt_tab_profile_activity) to true,
            )

        // The tap handler is remembered with selectedTab as its key, so the same lambda is reused
        // across recompositions unless a different state object is passed in.
        TabRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            tabsItem = titleTabs,
            selectedTabIndex = selectedTab.value,
            animationDuration = animationDuration,
            onTabSelected = remember(selectedTab) { { index: Int -> selectedTab.value = index } },
        )
    }
}
