/*
 * Holds a second, identical bottom-bar lambda drawing the brand logo.
 */
package app.induction2

import androidx.compose.runtime.Composable

import app.ui.BrandLogo

object RecoveryPreviewSingletonsAlt {
    val brandLogoBar: @Composable () -> Unit = {
        BrandLogo.DrawBrandLogo()
    }
}
