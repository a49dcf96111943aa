/*
 * Draws a top bar with three slots: a back button, a centered title, and either a custom right
 * composable or a close button. All content, colors, enabled flags and click callbacks come from
 * the ToolbarConfig. The slots are weighted 1:6:1, so the title keeps the same centered space
 * whatever the sides hold. The object's `show` and the top-level `TopAppBarView` function draw the
 * same bar, and the function only forwards its arguments.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.toolbarTitleStyle

object TopAppBarView {
    @JvmStatic
    @Composable
    fun show(
        config: ToolbarConfig,
        elevation: Dp = AppBarDefaults.TopAppBarElevation,
        modifier: Modifier = Modifier,
    ) {
        // A null title is shown as empty text, so the middle slot still keeps its width.
        val titleText = config.titleText ?: ""
        // The background color is taken in this order: colorComponent, then backgroundColor, then
        // the gray resource.
        TopAppBar(
            modifier = modifier.fillMaxWidth(),
            backgroundColor = config.colorComponent ?: config.backgroundColor ?: colorResource(R.color.gray),
            elevation = elevation
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left slot gets 1 of the 8 weight units and starts with a 16dp inset.
                Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Spacer(Modifier.size(16.dp))
                    // When isBack is false, the button is disabled and ignores taps. What it shows
                    // is decided by ToolbarIconComposable from the whole config.
                    IconButton(onClick = { config.onClickBack() }, enabled = config.isBack) {
                        ToolbarIconComposable(config)
                    }
                }
                // The title gets 6 of 8 units, minus 16dp padding on each side. It wraps to at
                // most two lines and then ends with an ellipsis.
                Text(
                    text = titleText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(6f),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = toolbarTitleStyle()
                )
                // A custom right icon replaces the close button; without either the slot stays
                // empty but keeps its width.
                Row(
                    Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    config.iconRight?.invoke() ?: IconButton(
                        onClick = { config.onClickClose() },
                        enabled = config.isClose
                    ) {
                        // When isClose is false, the icon is drawn at alpha 0 and the button is
                        // disabled. It is then invisible and inert but still takes up its size.
                        // The tint is the colorIcons resource id, or gray_tint_icon when that is
                        // null.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.size_icon_toolbar))
                                .alpha(if (config.isClose) 1f else 0f),
                            tint = colorResource(config.colorIcons ?: R.color.gray_tint_icon)
                        )
                    }
                    // This trailing 16dp matches the leading spacer in the left slot.
                    Spacer(Modifier.size(16.dp))
                }
            }
        }
    }
}

/** The same bar for screens that draw it as a plain composable call. */
@Composable
fun TopAppBarView(
    config: ToolbarConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    modifier: Modifier = Modifier,
) = TopAppBarView.show(config, elevation, modifier)
