package app.faceconfig

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.DrawBrandLogo

// Bottom bar of the configuration screen: the brand logo below a top padding
fun configDialogContent(): @Composable () -> Unit {
    // Returns the lambda instead of drawing directly, because Scaffold's bottomBar takes a
    // composable slot.
    return {
        DrawBrandLogo(
            modifier = Modifier.padding(top = 34.dp)
        )
    }
}
