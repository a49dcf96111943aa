/*
 * Renders a scrollable tab row from (label, enabled) pairs with selection controlled by the
 * caller: a click only reports the tab's index through onClickTab, and the highlight moves only
 * when the caller passes a new selectedTabIndex. backgroundColor, a packed Compose color value, is
 * applied as the content and selected-tab color while the row itself stays transparent.
 */
package app.ui

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R

@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    listTabs: List<Pair<String, Boolean>>,
    selectedTabIndex: Int,
    backgroundColor: ULong,
    onClickTab: (index: Int) -> Unit
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = Color(backgroundColor),
        edgePadding = 0.dp,
        tabs = {
            listTabs.forEachIndexed { tabPosition, item ->
                val selected = tabPosition == selectedTabIndex
                // Affects unselected tabs only: enabled ones get text_gray_2 and disabled ones
                // gray, while a selected tab always uses backgroundColor.
                val textTabSelectedColor = if (item.second) R.color.text_gray_2 else R.color.gray
                Tab(
                    selected = selected,
                    onClick = {
                        onClickTab.invoke(tabPosition)
                    },
                    enabled = item.second,
                    text = {
                        Text(
                            text = item.first
                        )
                    },
                    selectedContentColor = Color(backgroundColor),
                    unselectedContentColor = Color(
                        ContextCompat.getColor(
                            LocalContext.current,
                            textTabSelectedColor
                        )
                    )
                )
            }
        }
    )
}
