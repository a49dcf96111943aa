/*
 * Wraps a screen's content in the Material theme with its default settings.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme for the screens that wrap their content in it (ContentSurface): the
 * Material theme, whose text and colours the screens' own styles override.
 */
@Composable
fun GalveTiaTheme(content: @Composable () -> Unit) {
    // With no arguments, MaterialTheme keeps Material's default colours, typography and shapes.
    MaterialTheme(content = content)
}
