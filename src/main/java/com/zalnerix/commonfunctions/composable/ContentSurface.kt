/*
 * Runs composable content inside GalveTiaTheme on a Surface that fills the available space and
 * uses the white color resource, so screens get the theme and background from one wrapper.
 */
package com.zalnerix.commonfunctions.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R
import theme.GalveTiaTheme

@Composable
fun ContentSurface(
    content: @Composable () -> Unit
) {
    GalveTiaTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.white),
            content = content
        )
    }
}
