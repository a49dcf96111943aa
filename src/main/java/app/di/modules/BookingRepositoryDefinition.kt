package app.di.modules

import jx.a_2
import org.koin.core.scope.Scope
import repository.CheckPropertyPermissionRepository

/**
 * Builds the repository from three scope-resolved dependencies, ignoring the parameters argument.
 */
object BookingRepositoryDefinition : Function2<Scope, a_2, CheckPropertyPermissionRepository> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): CheckPropertyPermissionRepository {
        return CheckPropertyPermissionRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
