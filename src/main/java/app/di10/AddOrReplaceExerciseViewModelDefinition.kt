/*
 * Builds AddOrReplaceExerciseViewModel for Koin. component1() reads the first injection parameter
 * with the type of the constructor's first argument, so callers must supply that parameter or
 * resolution fails.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.AddOrReplaceExerciseViewModel

object AddOrReplaceExerciseViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The first injection parameter is passed on; the other two resolve from the scope by
        // type.
        return AddOrReplaceExerciseViewModel(params.component1(), scope.get(), scope.get())
    }
}
