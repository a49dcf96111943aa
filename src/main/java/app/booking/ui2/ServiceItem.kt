/*
 * Renders the service at index as a padded card and wires its tap to onServiceClick through a
 * ServiceClickAction bound to that service.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.ServiceCard
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto

@Composable
fun ServiceItem(
    services: List<ServiceIntoCategoryDto>,
    onServiceClick: (service: ServiceIntoCategoryDto) -> Unit,
    index: Int
) {
    // index must be within services; the lazy list supplies indices from 0 to size minus one.
    val item = services[index]

    // A null urlImage falls back to a placeholder image; the premium flag and the name come
    // straight from the service.
    ServiceCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        title = item.name,
        isPremium = item.isPremium,
        image = item.urlImage ?: "https://images.example/tasks/no-photo.jpg",
        onClick = ServiceClickAction(onServiceClick, item)
    )
}
