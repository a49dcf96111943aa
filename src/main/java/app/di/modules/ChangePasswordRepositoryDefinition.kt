/*
 * Internal Koin definition object for ChangePasswordRepository. All five lookups are unqualified,
 * so any two constructor parameters of the same type would receive the same bound object.
 */
package app.di.modules

import app.repository.ChangePasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ChangePasswordRepository from five scope-resolved dependencies; injection parameters are
 * ignored.
 */
internal object ChangePasswordRepositoryDefinition: Function2<Scope, ParametersHolder, ChangePasswordRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangePasswordRepository {
        return ChangePasswordRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
