/*
 * Koin definition that returns a new ExerciseSettings on every invocation, with no dependencies to
 * resolve.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.list2.ExerciseSettings

/**
 * Holds no state, so one object serves every registration.
 */
object ExerciseSettingsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Built without dependencies; scope and parameters are both ignored on every call.
        return ExerciseSettings()
    }
}
