/*
 * Koin definition that constructs a HomeTrainingPlanViewModel and pulls both of its dependencies
 * from the resolving scope.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.home.plan.HomeTrainingPlanViewModel

/**
 * Stateless; every invoke returns a new view model.
 */
object HomeTrainingPlanViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both arguments resolve from the scope; injection parameters passed here are ignored.
        return HomeTrainingPlanViewModel(scope.get(), scope.get())
    }
}
