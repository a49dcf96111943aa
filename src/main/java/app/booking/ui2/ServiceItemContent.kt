package app.booking.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import app.ui.TopAppBarView
import app.ui.ToolbarConfig

/**
 * Item con la barra superior del servicio
 * @property service Servicio mostrado.
 * @property onclickItem Click en el botón de volver.
 **/
@Composable
fun LazyItemScope.ServiceItemContent(
    service: ServiceIntoCategoryDto,
    onclickItem: () -> Unit,
) {
    // White toolbar with a back arrow titled with the service name; onclickItem runs on back.
    TopAppBarView(
        ToolbarConfig(
            titleText = service.name,
            isBack = true,
            onClickBack = onclickItem,
            colorComponent = Color.White
        )
    )
}
