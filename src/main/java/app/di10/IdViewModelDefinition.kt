/*
 * Koin factory function building an ExerciseHistoricalViewModel.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.ExerciseHistoricalViewModel

object IdViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // component1() reads the first parameter passed when injecting, so the caller must supply
        // it.
        return ExerciseHistoricalViewModel(p2.component1(), p1.get())
    }
}
