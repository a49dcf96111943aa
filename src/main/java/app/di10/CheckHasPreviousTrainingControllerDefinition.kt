/*
 * Koin definition function that constructs a CheckHasPreviousTrainingController from one
 * dependency looked up in the calling scope.
 */
package app.di10

import app.workout.previoustraining.CheckHasPreviousTrainingController
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless; if the argument's type has no binding, scope.get throws during invoke.
 */
object CheckHasPreviousTrainingControllerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Its single dependency resolves from the scope; injection parameters are ignored.
        return CheckHasPreviousTrainingController(scope.get())
    }
}
