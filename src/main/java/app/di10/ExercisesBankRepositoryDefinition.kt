/*
 * Koin definition that assembles an ExercisesBankRepository from four dependencies, each looked up
 * in the calling scope by type.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.repository.ExercisesBankRepository

/**
 * Stateless; every invoke builds a new repository.
 */
object ExercisesBankRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // All four constructor arguments resolve from the scope by type; none come from injection
        // parameters.
        return ExercisesBankRepository(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
