/*
 * Koin definition that builds a PreviewSelfAssignedWorkoutViewModel from a caller-supplied Boolean
 * and scope-resolved dependencies.
 */
package app.di10

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workout.viewmodels.PreviewSelfAssignedWorkoutViewModel

/**
 * Only the flag comes from the caller; every other argument, including the String, needs a binding
 * in the scope.
 */
object PreviewSelfAssignedWorkoutViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The first injection parameter must be a Boolean, or the typed destructuring fails when
        // the definition runs.
        val (isFavorite: Boolean) = params
        // A second String is resolved right after the first one but not passed on
        return PreviewSelfAssignedWorkoutViewModel(
            scope.get(),
            isFavorite,
            scope.get<String>().also { scope.get<String>() },
            scope.get(),
            scope.get()
        )
    }
}
