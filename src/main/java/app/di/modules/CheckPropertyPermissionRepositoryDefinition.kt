/*
 * Public Function2 object that Koin modules can pass as the definition for
 * CheckPropertyPermissionRepository. Each call performs three type-inferred scope lookups and
 * returns a new repository.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CheckPropertyPermissionRepository

/**
 * Builds the repository from three scope-resolved dependencies, ignoring the parameters argument.
 */
object CheckPropertyPermissionRepositoryDefinition : Function2<Scope, ParametersHolder, CheckPropertyPermissionRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CheckPropertyPermissionRepository {
        return CheckPropertyPermissionRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
