/*
 * Function2 object serving as Koin's definition for NotificationNoticesSettingsRepository. It
 * matches Definition's receiver form, and every invocation performs four scope lookups in
 * constructor order and returns a new repository.
 */
package app.di.modules

import app.repository.NotificationNoticesSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves all four constructor dependencies from the scope; the passed parameters are never read.
 */
object NotificationNoticesSettingsRepositoryDefinition : Function2<Scope, ParametersHolder, NotificationNoticesSettingsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NotificationNoticesSettingsRepository {
        return NotificationNoticesSettingsRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
