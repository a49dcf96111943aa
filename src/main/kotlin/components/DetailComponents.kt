/*
 * Stateless Compose pieces for a detail screen: a fixed-height header row, a light-grey divider, a
 * tab row that can hide tabs, and a pass-through outlined field. The caller owns the selected tab,
 * the text and the back action, and gets taps and edits back through the lambdas.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.toolbarTitleStyle

/**
 * What a detail screen's header shows: its title and the back arrow in [colorIcon].
 */
data class DetailHeaderData(
    val titleScreen: String,
    val showTitle: Boolean = false,
    val onNavigationPressed: () -> Unit = {},
    val colorIcon: Color = Color.Black
)

/**
 * A detail screen's header: the back arrow, then the title when [DetailHeaderData.showTitle].
 */
@Composable
fun DetailHeader(data: DetailHeaderData) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = data.onNavigationPressed) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left_back),
                contentDescription = stringResource(R.string.txt_close),
                tint = data.colorIcon
            )
        }
        // Only the title is conditional; the back arrow is always drawn, and the fixed 56 dp row
        // keeps the same height either way.
        if (data.showTitle) Text(data.titleScreen, style = toolbarTitleStyle())
    }
}

@Composable
fun SimpleDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = Color.LightGray, thickness = 1.dp)
}

/**
 * Tabs of the labels in [listTabs] whose flag is set; the selected one is underlined in
 * [indicatorColor] (an ARGB value).
 */
@Composable
fun SimpleTabs(
    listTabs: List<Pair<String, Boolean>>,
    selectedTabIndex: Int,
    indicatorColor: Long,
    onTabSelected: (Int) -> Unit
) {
    // TabRow numbers only the tabs it draws, so the selected index over the whole list becomes a
    // count of the shown tabs before it: for [(A,true),(B,false),(C,true)] and selectedTabIndex 2,
    // take(2) counts one, so the indicator sits under C at position 1.
    val shownSelectedIndex = listTabs.take(selectedTabIndex).count { it.second }
    TabRow(
        selectedTabIndex = shownSelectedIndex,
        backgroundColor = Color.White,
        indicator = { positions ->
            positions.getOrNull(shownSelectedIndex)?.let {
                // getOrNull draws no indicator when that count reaches the number of shown tabs,
                // as when the selected tab and all after it are hidden.
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(it), color = Color(indicatorColor))
            }
        }
    ) {
        // Hidden tabs get no Tab but still advance index, so onTabSelected receives the index into
        // listTabs, not the shown position.
        listTabs.forEachIndexed { index, (label, shown) ->
            if (shown) Tab(selected = index == selectedTabIndex, onClick = { onTabSelected(index) }, text = { Text(label) })
        }
    }
}

/**
 * An outlined text field; [enabled] enables it, [readOnly] keeps its text.
 */
@Composable
fun SimpleOutlineTextField(
    modifier: Modifier = Modifier,
    value: String,
    enabled: Boolean,
    readOnly: Boolean,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly
    )
}
