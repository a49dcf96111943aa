/*
 * Koin definition for BookingPlacesRepository that pairs Context with MapsAndPlacesService through
 * explicit KClass lookups.
 */
package app.di8

import android.content.Context
import booking.repository.BookingPlacesRepository
import booking.api.MapsAndPlacesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building BookingPlacesRepository from Context and MapsAndPlacesService; params
 * are ignored.
 */
class BookingPlacesRepositoryDefinition : Function2<Scope, ParametersHolder, BookingPlacesRepository> {
    companion object {
        /**
         * Stateless, so one instance serves every registration.
         */
        val instance = BookingPlacesRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): BookingPlacesRepository {
        // Positional arguments follow the constructor order, and invoke throws if either class has
        // no binding.
        return BookingPlacesRepository(
            scope.get(Context::class),
            scope.get(MapsAndPlacesService::class)
        )
    }
}
