/*
 * Draws a fixed tab row whose first tab, labeled with the description string, is always selected.
 */
package app.video.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import components.TabsContent

@Composable
internal fun VideoTabsItem(
    accentColor: Color,
) {
    Row(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // Selection is fixed at index 0 and IgnoreIndexAction drops taps, so tapping the second,
        // unlabeled tab changes nothing here.
        TabsContent(
            tabs = listOf(
                Pair(stringResource(R.string.txt_description), true),
                Pair("", false)
            ),
            selectedTab = 0,
            selectedColor = accentColor,
            onTabSelected = IgnoreIndexAction
        )
    }
}
