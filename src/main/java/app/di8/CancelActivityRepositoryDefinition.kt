/*
 * Koin definition for CancelActivityRepository, which takes the Android Context along with
 * BookingJsonService and is offered through a companion instance.
 */
package app.di8

import android.content.Context
import booking.repository.CancelActivityRepository
import booking.api.BookingJsonService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for CancelActivityRepository, built on BookingJsonService; params are ignored.
 */
class CancelActivityRepositoryDefinition : Function2<Scope, ParametersHolder, CancelActivityRepository> {
    companion object {
        /**
         * Stateless shared instance.
         */
        val instance = CancelActivityRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): CancelActivityRepository {
        // Each invoke returns a new repository, and a missing Context or BookingJsonService
        // binding makes it throw.
        return CancelActivityRepository(
            scope.get(Context::class),
            scope.get(BookingJsonService::class)
        )
    }
}
