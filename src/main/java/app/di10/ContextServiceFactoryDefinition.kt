package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.repository.ExercisesBankRepository

object ContextServiceFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // All four constructor arguments resolve from the scope by type; none come from injection
        // parameters.
        return ExercisesBankRepository(p1.get(), p1.get(), p1.get(), p1.get())
    }
}
