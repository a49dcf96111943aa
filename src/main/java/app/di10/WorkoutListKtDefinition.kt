/*
 * Koin definition that produces a WorkoutListKt through its no-argument constructor.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.list2.WorkoutListKt

/**
 * Holds no state, so one object serves every registration.
 */
object WorkoutListKtDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // No dependencies; each call builds a new instance and ignores both scope and parameters.
        return WorkoutListKt()
    }
}
