/*
 * Lazy-list item that draws the load-more button, using the stroke colour for the button and the
 * text colour for its icon.
 */
package notifications.push

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.notifications.loadMoreButton

@Composable
fun LazyItemScope.SpacerItemContent(
    textColor: Color,
    strokeColor: Color,
) {
    loadMoreButton(
        buttonColor = strokeColor,
        iconTint = textColor
    )
}
