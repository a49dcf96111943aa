/*
 * Koin definition for CalendarAppRepository that combines Context with CalendarService through
 * explicit KClass lookups.
 */
package app.di8

import android.content.Context
import booking.repository.CalendarAppRepository
import booking.api.CalendarService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building CalendarAppRepository from Context and CalendarService; params are
 * ignored.
 */
class CalendarAppRepositoryDefinition : Function2<Scope, ParametersHolder, CalendarAppRepository> {
    companion object {
        /**
         * Stateless shared instance.
         */
        val instance = CalendarAppRepositoryDefinition()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): CalendarAppRepository {
        // params is never read; both bindings must exist in the scope for invoke to return.
        return CalendarAppRepository(
            scope.get(Context::class),
            scope.get(CalendarService::class)
        )
    }
}
