/*
 * Shows a title passed in by the caller as a list heading in the shared title style, with vertical
 * and horizontal padding read from dimension resources. Unlike ContactTitleItem, the text comes
 * from the constructor and not from a string resource, and the padding is set per axis instead of
 * per side.
 */
package app.centertab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.proyecto.sportclub.custom.R
import theme.titleTextStyle

class TitleItem(
    private val title: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = title,
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.margin_vertical),
                horizontal = dimensionResource(id = R.dimen.margin_general_medium),
            ),
            style = titleTextStyle(),
        )
    }
}
