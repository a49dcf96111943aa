package app.video.ui

import androidx.compose.runtime.Composable
import com.proyecto.sportclub.custom.R
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import androidx.compose.ui.unit.dp

/**
 * The up button is the only control, and pressing it runs onClickBack.
 */
@Composable
fun BackHeader(onClickBack: () -> Unit) {
    // A fresh ToolbarConfig is built on every recomposition, with the up button always shown.
    TopAppBarView.show(
        ToolbarConfig(
            isBack = true,
            onClickBack = onClickBack,
            colorIcons = R.color.white
        ),
        0.0f.dp
    )
}
