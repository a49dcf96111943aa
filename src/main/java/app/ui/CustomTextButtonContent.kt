/*
 * Draws the label of a custom text button inside a RowScope, taking its style from getTextStyle.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R

internal class CustomTextButtonContent(
    private val enabled: Boolean,
    private val text: String,
    private val block_band: Color,
) : Function1<RowScope, Unit> {
    @Composable
    override fun invoke(scope: RowScope) {

        val textStyle = getTextStyle()

        // Enabled buttons use the block_band color passed in, and disabled ones fall back to the
        // R.color.block_band resource, which colorResource can read only inside composition.
        val buildTextCollectionTextColor = if (enabled) block_band else colorResource(
            id = R.color.block_band,
        )
        Text(
            text = text,
            style = textStyle,
            color = buildTextCollectionTextColor,
        )
    }
}
