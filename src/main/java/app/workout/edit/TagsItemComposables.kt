/*
 * Holds the header text for a tags section of a lazy list, styled with headerTextStyle.
 */
package app.workout.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.headerTextStyle
import com.proyecto.sportclub.custom.R

internal object TagsItemComposables {

    /**
     * Stored as a val, so one lambda instance is created with the object and reused; its
     * LazyItemScope receiver lets it be passed directly as lazy list item content.
     */
    val tagsItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.txt_tags),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 26.dp,
                end = 16.dp,
                bottom = 36.dp
            ),
            style = headerTextStyle()
        )
    }
}
