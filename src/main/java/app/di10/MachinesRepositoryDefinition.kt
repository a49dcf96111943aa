/*
 * Koin definition that builds a MachinesRepository from two scope-resolved dependencies.
 */
package app.di10

import kotlin.jvm.functions.Function2
import machines.repository.MachinesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * get() takes each type from the constructor argument it fills.
 */
object MachinesRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both dependencies resolve from the scope by type; injection parameters are unused.
        return MachinesRepository(scope.get(), scope.get())
    }
}
