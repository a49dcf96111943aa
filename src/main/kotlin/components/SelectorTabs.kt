/*
 * A hand-built tab row of equal-width clickable columns, the selected one with coloured text and a
 * bar drawn under it. The caller keeps selectedIndex and updates it in onTabSelected; nothing here
 * remembers a choice.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.tabTextStyle

/** The line under the selected tab. */
@Composable
fun TabIndicator(color: Color, height: Int) {
    // A full-width box, so the bar spans its tab's column; height is read as dp.
    Box(Modifier.fillMaxWidth().height(height.dp).background(color))
}

/**
 * A row of tabs of equal width, each a title and whether it can be chosen; the selected one is in
 * [color] with its indicator under it.
 */
@Composable
fun SelectorTabs(
    tabs: List<Pair<String, Boolean>>,
    selectedIndex: Int,
    color: Color,
    onTabSelected: (Int) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // A tab whose flag is false still shows, grey unless selected, but its clickable is
        // disabled so taps never reach onTabSelected. An out-of-range selectedIndex leaves every
        // tab grey with no bar.
        tabs.forEachIndexed { index, (title, enabled) ->
            Column(modifier = Modifier.weight(1f).clickable(enabled = enabled) { onTabSelected(index) }) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (index == selectedIndex) color else Color.Gray,
                    textAlign = TextAlign.Center,
                    style = tabTextStyle()
                )
                if (index == selectedIndex) TabIndicator(color = color, height = 2)
            }
        }
    }
}
