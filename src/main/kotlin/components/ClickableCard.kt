/*
 * Wraps content in a Material card with 2dp elevation that is clickable across its whole area; the
 * content is laid out in a Column, which gives it its ColumnScope.
 */
package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A card that takes a click on its whole surface.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClickableCard(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = modifier, onClick = onClick, elevation = 2.dp) {
        androidx.compose.foundation.layout.Column(content = content)
    }
}
