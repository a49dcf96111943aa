/*
 * Thin wrappers over Material pieces: a grey TopAppBar with an optional back arrow, a main button
 * that turns ButtonState into an enabled flag, and a TabRow of titled tabs. None keeps state; the
 * caller holds the selected tab and the click and back actions.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.buttonTextStyle

/*
 * The top bar, button and tabs that the video class screens (app.video.ui) draw.
 */

/** A top bar with an optional back button, in the given icon colour. */
data class TopBarConfig(
    val isBackVisible: Boolean = false,
    val onClickBack: () -> Unit = {},
    val iconColor: Color = Color.Black
)

/** The bar of [config]; elevation is its shadow in dp. */
@Composable
fun TopBar(config: TopBarConfig, elevation: Int) {
    // Overloads the TopBar that takes a TopBarUi; the argument's type picks which one a call
    // draws. This one shows no title, and with isBackVisible false the bar is drawn empty.
    TopAppBar(backgroundColor = colorResource(R.color.gray), elevation = elevation.dp) {
        if (config.isBackVisible) {
            IconButton(onClick = config.onClickBack) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left_back),
                    contentDescription = stringResource(R.string.txt_back),
                    tint = config.iconColor
                )
            }
        }
    }
}

/** Whether a button takes clicks. */
enum class ButtonState { ENABLED, DISABLED }

/** The filled button of a screen's main action, in [backgroundColor] with [textColor]. */
@Composable
fun PrimaryButton(
    text: String,
    state: ButtonState,
    modifier: Modifier,
    onClick: () -> Unit,
    backgroundColor: Color,
    textColor: Color
) {
    // The full name reaches app.ui's PrimaryButton instead of this function of the same simple
    // name; DISABLED passes enabled = false.
    app.ui.PrimaryButton(
        backgroundColor = backgroundColor,
        contentColor = textColor,
        modifier = modifier,
        text = text,
        onClick = onClick,
        enabled = state == ButtonState.ENABLED
    )
}

/**
 * A row of tabs: each is its title and whether it can be chosen; the chosen one is underlined in
 * [selectedColor].
 */
@Composable
fun TabsContent(
    tabs: List<Pair<String, Boolean>>,
    selectedTab: Int,
    selectedColor: Color,
    onTabSelected: (Int) -> Unit
) {
    // selectedTab must index into tabs: the indicator reads positions[selectedTab] directly, so an
    // out-of-range value throws, where SimpleTabs uses getOrNull.
    TabRow(
        selectedTabIndex = selectedTab,
        backgroundColor = Color.White,
        contentColor = selectedColor,
        indicator = { positions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(positions[selectedTab]), color = selectedColor)
        }
    ) {
        // Every tab is drawn, disabled ones included; enabled only stops their taps, and
        // onTabSelected gets the index into tabs.
        tabs.forEachIndexed { index, (title, enabled) ->
            Tab(
                selected = index == selectedTab,
                enabled = enabled,
                onClick = { onTabSelected(index) },
                text = { Text(text = title, style = buttonTextStyle()) }
            )
        }
    }
}
