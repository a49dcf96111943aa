/*
 * Koin definition that creates an ExercisesBankPreferences instance and wires its constructor
 * argument from the resolving scope.
 */
package app.di10

import app.preferences.ExercisesBankPreferences
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless; each invoke returns a separate preferences object.
 */
object ExercisesBankPreferencesDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // One dependency resolves from the scope by type; parameters are unused.
        return ExercisesBankPreferences(scope.get())
    }
}
