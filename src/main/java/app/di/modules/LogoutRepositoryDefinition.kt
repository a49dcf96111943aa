/*
 * Koin definition object for LogoutRepository. Each of the seven lookups takes its type from the
 * constructor parameter in the same position, so a changed parameter type is picked up here
 * automatically.
 */
package app.di.modules

import app.repository.LogoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All seven constructor arguments are resolved by type from the scope; parameters are ignored.
 */
object LogoutRepositoryDefinition : Function2<Scope, ParametersHolder, LogoutRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LogoutRepository {
        return LogoutRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
