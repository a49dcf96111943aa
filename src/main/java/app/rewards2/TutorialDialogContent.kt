/*
 * Wraps DrawBrandLogo in a parameterless composable lambda for dialog content.
 */
package app.rewards2

import androidx.compose.runtime.Composable
import app.ui.DrawBrandLogo

internal object TutorialDialogContent {

    val dialogContent: @Composable () -> Unit = {
        DrawBrandLogo()
    }
}
