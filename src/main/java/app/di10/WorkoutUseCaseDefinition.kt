/*
 * Koin definition that builds a WorkoutUseCase from one dependency resolved in the calling scope.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.list2.WorkoutUseCase

/**
 * Stateless; each invoke returns a new use case.
 */
object WorkoutUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // One dependency resolves from the scope by type; injection parameters are ignored.
        return WorkoutUseCase(scope.get())
    }
}
