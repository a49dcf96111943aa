/*
 * Holds a shared bottom-bar lambda that draws the brand logo.
 */
package app.induction2

import androidx.compose.runtime.Composable

import app.ui.BrandLogo

object RecoveryPreviewSingletons {
    val brandLogoBar: @Composable () -> Unit = {
        BrandLogo.DrawBrandLogo()
    }
}
