/*
 * Builds a ReservationHistoryRepository on every call by resolving a Context and then the service
 * from the given scope, passing them to the constructor by position.
 */
package app.di8

import android.content.Context
import booking.repository.ReservationHistoryRepository
import booking.api.ReservationHistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ReservationHistoryRepository, built on ReservationHistoryService; params are ignored.
 */
class ReservationHistoryRepositoryDefinition : Function2<Scope, ParametersHolder, ReservationHistoryRepository> {
    companion object {
        /**
         * Holds no state, so this one instance can be reused for every lookup.
         */
        val instance = ReservationHistoryRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): ReservationHistoryRepository {
        return ReservationHistoryRepository(
            scope.get(Context::class),
            scope.get(ReservationHistoryService::class)
        )
    }
}
