/*
 * Draws a toolbar from a WorkoutToolbarConfig. A full-width TopAppBar holds a row split into a
 * left block with a back button, a centred title, and a right block with sync and QR buttons.
 * Labels, click handlers and enabled flags are all read from the config on each recomposition, so
 * the bar holds no state of its own and changes only when the caller passes a new config. The tint
 * parameter reaches only the sync icon; every other icon uses a fixed colour resource.
 */
package app.galvetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.resources.StringResources

/**
 * Tint has no default but comes after the defaulted elevation, so a positional call must also
 * supply elevation; named arguments avoid that. The modifier is applied only to the outer
 * TopAppBar.
 */
@Composable
fun ConfigTopBar(
    config: WorkoutToolbarConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    tint: Color,
    modifier: Modifier = Modifier
) {
    // When config.colorComponent is null, the bar falls back to the gray colour resource.
    // fillMaxWidth is appended after whatever the caller's modifier already contains.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = config.colorComponent ?: colorResource(id = R.color.gray),
        elevation = elevation
    ) {
        // Vertical centring keeps the two side blocks level with the title, whose height can grow
        // to two lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Side blocks take weight 1 each and the title weight 2, so the title stays centred
            // whatever the side buttons contain.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This uses a fresh Modifier, so nothing the caller set on the bar applies to
                // this spacer.
                Spacer(modifier = Modifier.width(16.dp))

                // Each tap calls config.onClickBack. The result of BackIconContent for this config
                // is invoked at once inside the content slot to draw the icon.
                IconButton(
                    onClick = { config.onClickBack() },
                    content = {
                        BackIconContent(state = config)()
                    }
                )

                // Invisible icon (alpha 0) sized like the back-arrow spacing, so the left block
                // keeps a fixed width even though nothing shows.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left_back),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.distance_switch_to_header))
                        .alpha(0f),
                    tint = colorResource(id = R.color.gray_tint_icon)
                )
            }
            // A null title shows as empty text; long titles wrap to two lines and then end in an
            // ellipsis.
            Text(
                text = config.titleText ?: "",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = StringResources.titleTextStyle(),
            )
            // The right block mirrors the left one with weight 1 and start arrangement, so in
            // left-to-right layouts its buttons sit next to the title rather than at the bar's far
            // edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The sync icon gets the caller's tint; disabling only blocks clicks, the icon
                // stays visible.
                IconButton(
                    onClick = config.onClickSync,
                    content = {
                        SyncIconContent(state = config, tint = tint)()
                    },
                    enabled = config.isSyncEnabled
                )

                // When isQrEnabled is false the button is disabled and its icon drops to alpha 0.
                // It still takes its slot, so the sync button never shifts position.
                IconButton(
                    onClick = config.onClickReadQR,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_qr),
                            contentDescription = null,
                            modifier = Modifier.alpha(if (config.isQrEnabled) 1f else 0f),
                            tint = colorResource(id = R.color.black)
                        )
                    },
                    enabled = config.isQrEnabled
                )
                // This trailing 16 dp spacer matches the one that opens the left block, so both
                // side blocks have the same outer padding.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
