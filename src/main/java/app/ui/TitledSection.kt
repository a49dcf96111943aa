/*
 * Stacks a padded section heading above content supplied by the caller, all in one column that
 * takes the caller's modifier.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.sectionTitleStyle

@Composable
fun TitledSection(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Text(
            title,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            style = sectionTitleStyle()
        )
        // The content sits directly under the heading with no padding of its own, so any spacing
        // around it is up to the caller.
        content()
    }
}
