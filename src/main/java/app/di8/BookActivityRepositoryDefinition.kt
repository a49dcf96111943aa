/*
 * Koin definition that builds BookActivityRepository from Context and BookingService, using
 * explicit KClass lookups.
 */
package app.di8

import android.content.Context
import booking.repository.BookActivityRepository
import booking.api.BookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building BookActivityRepository from Context and BookingService; params are
 * ignored.
 */
class BookActivityRepositoryDefinition : Function2<Scope, ParametersHolder, BookActivityRepository> {
    companion object {
        /**
         * Stateless shared instance.
         */
        val instance = BookActivityRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): BookActivityRepository {
        // Each KClass lookup returns the binding for exactly that class, and the positional order
        // follows the constructor.
        return BookActivityRepository(
            scope.get(Context::class),
            scope.get(BookingService::class)
        )
    }
}
