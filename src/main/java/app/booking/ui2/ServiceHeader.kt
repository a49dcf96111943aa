/*
 * Renders the top of the service list: a toolbar with the category title and a back action,
 * followed by a vertical gap.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R

@Composable
fun ServiceHeader(title: String, onBack: () -> Unit) {
    // The back arrow calls onBack directly; the toolbar's color component is the white resource.
    TopAppBarView.show(
        ToolbarConfig(
            titleText = title,
            isBack = true,
            onClickBack = onBack,
            colorComponent = colorResource(id = R.color.white)
        )
    )

    // Fixed 24dp gap between the toolbar and the first service card.
    Spacer(
        modifier = Modifier.height(24.dp)
    )
}
