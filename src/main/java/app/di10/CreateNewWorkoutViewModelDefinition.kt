/*
 * Koin definition that creates a CreateNewWorkoutViewModel from one caller-supplied parameter and
 * five scope-resolved dependencies.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.CreateNewWorkoutViewModel

/**
 * Callers must pass at least one injection parameter, or component1 fails when the definition
 * runs.
 */
object CreateNewWorkoutViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // One injection parameter through component1; all five remaining arguments resolve from
        // the scope by type.
        return CreateNewWorkoutViewModel(params.component1(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
