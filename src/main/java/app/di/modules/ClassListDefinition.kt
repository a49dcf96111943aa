package app.di.modules

import app.repository.LogoutRepository
import jx.a_2
import org.koin.core.scope.Scope

/**
 * All seven constructor arguments are resolved by type from the scope; parameters are ignored.
 */
object ClassListDefinition : Function2<Scope, a_2, LogoutRepository> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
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
