/*
 * Draws the fixed contact section heading as a lazy list item, using the shared title text style
 * and padding taken from dimension resources.
 */
package app.centertab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import theme.titleTextStyle

object ContactTitleItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(id = R.string.txt_contact),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.margin_left),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_right),
                    bottom = dimensionResource(id = R.dimen.margin_general_low),
                ),
            style = titleTextStyle(),
        )
    }
}
