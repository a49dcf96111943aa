/*
 * Function object serving as a Koin definition; on every call it constructs TaskServiceRepository
 * from three scope lookups, evaluated in argument order.
 */
package app.di

import app.repository.TaskServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskServiceRepositoryFactory : (Scope, ParametersHolder) -> TaskServiceRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TaskServiceRepository {
        // Each argument is resolved by type; a missing binding fails when this factory runs.
        return TaskServiceRepository(scope.get(), scope.get(), scope.get())
    }
}
