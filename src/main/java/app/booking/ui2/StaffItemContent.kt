package app.booking.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import app.nav.services.NavDetailsServicesActivityArgs

/**
 * Item con la barra superior de la reserva
 * @property bookingAction Argumentos de la reserva.
 * @property onCancel Close action
 **/
@Composable
fun LazyItemScope.StaffItemContent(
    bookingAction: NavDetailsServicesActivityArgs,
    onCancel: () -> Unit
) {
    // The toolbar title is the booking's name from the navigation arguments.
    val titleToolbar = bookingAction.bookingAction.activityName

    // Close icon instead of back, with zero elevation so no shadow separates it from the content
    // below.
    TopAppBarView(
        config = ToolbarConfig(
            titleText = titleToolbar,
            isClose = true,
            onClickClose = onCancel,
            colorComponent = Color.White
        ),
        elevation = 0.dp
    )
}
