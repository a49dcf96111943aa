/*
 * Koin definition that builds a SelfAssignedWorkoutsViewModel from three dependencies resolved in
 * the calling scope.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.SelfAssignedWorkoutsViewModel

/**
 * Stateless; each invoke returns a new view model.
 */
object SelfAssignedWorkoutsViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // All three dependencies resolve from the scope by type; injection parameters are unused.
        return SelfAssignedWorkoutsViewModel(scope.get(), scope.get(), scope.get())
    }
}
