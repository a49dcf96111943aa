package app.di.modules

import app.repository.NotificationNoticesSettingsRepository
import jx.a_2
import org.koin.core.scope.Scope

/**
 * Resolves all four constructor dependencies from the scope; the passed parameters are never read.
 */
object PrimaryServiceDefinition : Function2<Scope, a_2, NotificationNoticesSettingsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): NotificationNoticesSettingsRepository {
        return NotificationNoticesSettingsRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
