/*
 * Builds an EditMyWorkoutViewModel for Koin from one caller argument and two scope dependencies.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.editor.EditMyWorkoutViewModel

/**
 * component1 casts the first parameter to the constructor's first argument type, so a value of
 * another type fails at runtime.
 */
object EditMyWorkoutViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Requires one injection parameter, read by component1; the other two resolve from the
        // scope.
        return EditMyWorkoutViewModel(params.component1(), scope.get(), scope.get())
    }
}
