/*
 * Binds one service to a click callback, so calling it with no arguments passes that service on.
 */
package app.booking.ui2

import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto

class ServiceClickAction(
    private val onClick: (service: ServiceIntoCategoryDto) -> Unit,
    private val service: ServiceIntoCategoryDto
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(service)
    }
}
