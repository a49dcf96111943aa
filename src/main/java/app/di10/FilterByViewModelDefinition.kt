/*
 * Koin definition that builds a FilterByViewModel from two dependencies resolved in the given
 * scope.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.FilterByViewModel

/**
 * Each get() takes its type from the constructor argument it fills.
 */
object FilterByViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both arguments resolve from the scope by type; injection parameters are ignored.
        return FilterByViewModel(scope.get(), scope.get())
    }
}
