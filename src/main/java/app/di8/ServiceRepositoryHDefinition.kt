package app.di8

import android.content.Context
import booking.repository.ServiceRepositoryH
import booking.api.ReservationHistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ServiceRepositoryH, built on ReservationHistoryService; params are ignored.
 */
class ServiceRepositoryHDefinition : Function2<Scope, ParametersHolder, ServiceRepositoryH> {
    companion object {
        val instance = ServiceRepositoryHDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): ServiceRepositoryH {
        return ServiceRepositoryH(
            scope.get(Context::class),
            scope.get(ReservationHistoryService::class)
        )
    }
}
